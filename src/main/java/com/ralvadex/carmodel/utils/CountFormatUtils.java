package com.ralvadex.carmodel.utils;

/**
 * A count as pages show it: up to 9999 as is, then in 万 with one decimal (12345 -> "1.2万").
 */
public class CountFormatUtils {

    public static String formatCount(int value) {
        if (value < 10000) {
            return String.valueOf(Math.max(value, 0));
        }
        return String.format(java.util.Locale.US, "%.1f万", value / 10000f);
    }
}
