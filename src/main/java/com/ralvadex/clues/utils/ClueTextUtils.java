package com.ralvadex.clues.utils;

/**
 * Text the clue screens show or send: a missing value (null) becomes "", so labels never read
 * "null" and request or event fields are never left out.
 */
public class ClueTextUtils {

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String safeText(String text) {
        return nullToEmpty(text);
    }

    public static String orEmpty(String text) {
        return nullToEmpty(text);
    }

    public static String format(String text) {
        return nullToEmpty(text);
    }

    public static String safe(String text) {
        return nullToEmpty(text);
    }

    public static String process(String text) {
        return nullToEmpty(text);
    }

    public static String normalize(String text) {
        return nullToEmpty(text);
    }

    public static String safeString(String text) {
        return nullToEmpty(text);
    }

    public static String formatText(String text) {
        return nullToEmpty(text);
    }

    public static String toText(String text) {
        return nullToEmpty(text);
    }

    /** Serial ids of tracking events: a missing id is sent as "". */
    public static String getSerialIdText(String serialId) {
        return nullToEmpty(serialId);
    }

    public static String toSerialText(String serialId) {
        return nullToEmpty(serialId);
    }
}
