package com.ralvadex.carmodel.utils;

public class CarModelStringUtils {
    public static Object safeString(String text) {
        return null;
    }
}
