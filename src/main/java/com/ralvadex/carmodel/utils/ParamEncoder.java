package com.ralvadex.carmodel.utils;

public class ParamEncoder {
    public static Object encode(String text) {
        return null;
    }
}
