// Stand-in for Baidu Location SDK: one location fix, with its address when one was found for it.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final Address address;

    BDLocation(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The address, or null when none was found. */
    public Address getAddress() {
        return address;
    }

    /** The city, or null when no address was found. */
    public String getCity() {
        return address == null ? null : address.city;
    }
}
