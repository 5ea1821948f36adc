/*
 * Trims the text before parsing, so " 42 " gives 42, while "4.2" or "abc" gives 0. toInt also
 * gives 0 for values outside the int range, such as "3000000000", because parseInt rejects them.
 */
package com.ralvadex.libcommon.tools;

/**
 * Number parsing that answers 0 for null, empty or malformed text.
 */
public class LongParser {

    public static long parseLongSafe(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long valueOfLongSafe(String text) {
        return parseLongSafe(text);
    }

    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
