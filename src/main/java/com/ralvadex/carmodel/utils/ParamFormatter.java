package com.ralvadex.carmodel.utils;

public class ParamFormatter {
    public static Object format(String text) {
        return null;
    }
}
