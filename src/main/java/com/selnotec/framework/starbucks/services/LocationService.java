/*
 * Reads the last known latitude and longitude as strings and turns null, unparsable or zero values
 * into "".
 */
package com.selnotec.framework.starbucks.services;

import location.LocationHelper;

/** The device's last known position for the records ("" when there is none). */
public final class LocationService {

    private LocationService() {
    }

    public static String getLatitude() {
        return valid(LocationHelper.getLatitude());
    }

    public static String getLongitude() {
        return valid(LocationHelper.getLongitude());
    }

    private static String valid(String value) {
        if (value == null) {
            return "";
        }
        try {
            // "0.0" and "abc" both give "", while "31.2" is returned unchanged.
            return Double.parseDouble(value) == 0 ? "" : value;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
