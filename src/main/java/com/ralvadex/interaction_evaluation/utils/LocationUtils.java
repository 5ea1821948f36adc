/*
 * Reads the current city id and name straight from LocationManager2, with no caching or
 * conversion.
 */
package com.ralvadex.interaction_evaluation.utils;

import carmodel.presenter.LocationManager2;

/**
 * 当前城市(用户选定或定位得到)
 */
public class LocationUtils {

    public static String getCityId() {
        return LocationManager2.getCityId();
    }

    public static String getCityName() {
        return LocationManager2.getCityName();
    }
}
