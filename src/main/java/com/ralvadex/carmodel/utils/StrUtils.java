/*
 * String helpers built on TextUtils.isEmpty, so null and empty text are treated alike.
 */
package com.ralvadex.carmodel.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public class StrUtils {
    public static String orEmpty(@Nullable String text) {
        return defaultIfEmpty(text, "");
    }

    public static String defaultIfEmpty(@Nullable String text, String defaultText) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    public static boolean isNotNull(@Nullable Object o) {
        return o != null;
    }

    public static boolean isZeroNumber(@Nullable String number) {
        // Empty text counts as zero. Otherwise the text is parsed as a double, so "0.00" gives
        // true and non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(number) || Double.valueOf(number) == 0;
    }
}
