package com.ralvadex.carmodel.utils;

public class CarModelConfig {
    public static String getCityId() {
        return null;
    }

    public static String getCityName() {
        return null;
    }

    public static String getCityShortName() {
        return null;
    }

    public static Object getCurrentCityId() {
        return null;
    }

    public static Object getDescPrefix() {
        return null;
    }
}
