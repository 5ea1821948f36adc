package com.ralvadex.clues.utils;

import carmodel.presenter.LocationCityHelper;

/**
 * The id of the city the device was located in, sent with the clue forms ("" when none is known).
 */
public class LocatedCityHelper extends LocationCityHelper {

    public static String getCityId() {
        return getLocationCityId();
    }

    public static String getLocatedCityId() {
        return getLocationCityId();
    }
}
