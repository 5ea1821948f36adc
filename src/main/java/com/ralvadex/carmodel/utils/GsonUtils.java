package com.ralvadex.carmodel.utils;

public class GsonUtils {
    public static Object getGson() {
        return null;
    }
}
