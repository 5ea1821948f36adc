package com.ralvadex.carmodel.utils;

public class CountFormatUtils {
    public static Object formatCount(int value) {
        return null;
    }
}
