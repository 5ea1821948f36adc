package com.ralvadex.personalcenter.model;

/**
 * A city as the city picker hands it back.
 */
public class CityInfo {
    public String cityId;
    public String cityName;
    public String shortName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getShortName() {
        return shortName;
    }
}
