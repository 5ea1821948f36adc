/*
 * Static pass-throughs to LocationHelper: the first two getters return the facade-selected and the
 * located city id, and the last two return the city name and the located city name.
 */
package com.ralvadex.taoche.utils;

import location.LocationHelper;

/**
 * 对LocationHelper的静态转发
 */
public class ConfigProxy {

    public static String getFirstConfig() {
        return LocationHelper.getFacadeSelectedCityId();
    }

    public static String getSecondConfig() {
        return LocationHelper.getLocationCityId();
    }

    public static String getThirdConfig() {
        return LocationHelper.getCityName();
    }

    public static String getFourthConfig() {
        return LocationHelper.getLocationCityName();
    }
}
