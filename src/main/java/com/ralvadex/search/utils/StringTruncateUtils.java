package com.ralvadex.search.utils;

/**
 * Shortens names to a number of characters, ending them with "...".
 */
public class StringTruncateUtils {

    /**
     * The text, or "" for none.
     */
    public static String truncate(String text) {
        return text == null ? "" : text;
    }

    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
