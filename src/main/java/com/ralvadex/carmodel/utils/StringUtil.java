package com.ralvadex.carmodel.utils;

public class StringUtil {
    public static Object orEmpty(String text) {
        return null;
    }
}
