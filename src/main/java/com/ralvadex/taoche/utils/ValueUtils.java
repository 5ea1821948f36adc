/*
 * Null-or-empty checks built on TextUtils.isEmpty: substituting a fallback string, testing for
 * null, and testing for an empty or numerically zero string.
 */
package com.ralvadex.taoche.utils;

import android.text.TextUtils;

/**
 * 对值进行处理的一系列方法
 */
public class ValueUtils {
    /**
     * 如果传入的string为空，则返回一个空字符串；
     * 如果不为空，返回其自身
     */
    public static String orEmpty(String str) {
        return orDefault(str, "");
    }

    /**
     * 如果传入str为空，则返回defaultValue。否则，返回str。
     */
    public static String orDefault(String str, String defaultValue) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        } else {
            return defaultValue;
        }
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * 判断传进来的value是否为空或为0
     */
    public static boolean isZeroValue(String value) {
        // Non-numeric text makes Double.valueOf throw NumberFormatException; "0.0" and "-0" both
        // count as zero.
        return TextUtils.isEmpty(value) || Double.valueOf(value) == 0;
    }
}
