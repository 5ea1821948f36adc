package com.ralvadex.carmodel.utils;

public class CityLocator {
    public static Object getInstance() {
        return null;
    }
}
