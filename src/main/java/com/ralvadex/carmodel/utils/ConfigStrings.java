package com.ralvadex.carmodel.utils;

import carmodel.presenter.LocationManager2;

public class ConfigStrings {

    public static String getFirstConfig() {
        return LocationManager2.getCityId();
    }

    public static String getSecondConfig() {
        return LocationManager2.getLocationCityId();
    }

    public static String getThirdConfig() {
        return LocationManager2.getCityName();
    }

    public static String getFourthConfig() {
        return LocationManager2.getLocationCityName();
    }

    /** The chosen city's id (the same as getFirstConfig). */
    public static String getCityId() {
        return getFirstConfig();
    }

    /** The chosen city's name (the same as getThirdConfig). */
    public static String getCityName() {
        return getThirdConfig();
    }
}
