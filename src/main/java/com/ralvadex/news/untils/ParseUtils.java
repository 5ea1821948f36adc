package com.ralvadex.news.untils;

/**
 * Reads numbers the news API sends as text.
 */
public final class ParseUtils {

    private ParseUtils() {
    }

    /** The number, or 0 for null, empty or not a number. */
    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
