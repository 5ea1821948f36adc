package com.ralvadex.carmodel.utils;

public class StatisticsUtils {
    public static Object click(String arg0, String arg1) {
        return null;
    }

    public static Object clickWithId(String arg0, String arg1, Object arg2) {
        return null;
    }
}
