package com.ralvadex.carmodel.utils;

public class CountFormatUtils {
    public static Object formatCount(int intValue) {
        return null;
    }
}
