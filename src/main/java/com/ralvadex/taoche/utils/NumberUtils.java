/*
 * Parses and formats number strings for display, returning a fallback value on bad input.
 */
package com.ralvadex.taoche.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberUtils {
    public static Integer parseIntSafe(String numberStr) {
        Integer number = 0;
        try {
            if (TextUtils.isEmpty(numberStr)) {
                number = 0;
            } else {
                // Empty, null or non-integer text, such as "12.5" or an out-of-range value, yields
                // 0.
                number = Integer.valueOf(numberStr);
            }
        } catch (Exception e) {
            number = 0;
        }
        return number;
    }

    public static String formatToWan(String numberStr) {
        String result = "";
        try {
            Double number = Double.parseDouble(numberStr);
            DecimalFormat df = new DecimalFormat("0.00");
            // Divides by 10000 and keeps two decimals, so "125000" becomes "12.50". Unparsable
            // input returns an empty string.
            result = df.format(number / 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
