package com.ralvadex.carmodel.utils;

public class ConfigUtils {
    public static Object getFirstConfig() {
        return null;
    }
}
