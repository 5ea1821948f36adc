package com.ralvadex.carmodel.utils;

import android.text.TextUtils;

import carmodel.presenter.LocationManager2;

/**
 * The chosen city as the car-model pages show and send it.
 */
public class CarModelConfig {

    public static String getCityId() {
        return LocationManager2.getCityId();
    }

    public static String getCurrentCityId() {
        return LocationManager2.getCityId();
    }

    public static String getCityName() {
        return LocationManager2.getCityName();
    }

    /** The city's name without the "市" ending, e.g. "北京市" gives "北京". */
    public static String getCityShortName() {
        String name = LocationManager2.getCityName();
        if (!TextUtils.isEmpty(name) && name.length() > 2 && name.endsWith("市")) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    /** What a price-cut text begins with: the city, e.g. "北京". */
    public static String getDescPrefix() {
        String name = getCityShortName();
        return name == null ? "" : name;
    }
}
