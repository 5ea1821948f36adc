package com.ralvadex.carmodel.utils;

public class FastClickUtils {
    public static boolean isFastClick() {
        return false;
    }
}
