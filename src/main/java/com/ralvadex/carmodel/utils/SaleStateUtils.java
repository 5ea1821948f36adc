package com.ralvadex.carmodel.utils;

public class SaleStateUtils {
    public static Object priceLabelForCode(Object value) {
        return null;
    }
}
