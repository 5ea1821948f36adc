package com.ralvadex.carmodel.utils;

public class CarmodelStrUtils {
    public static Object orEmpty(String text) {
        return null;
    }
}
