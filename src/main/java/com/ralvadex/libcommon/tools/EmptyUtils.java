package com.ralvadex.libcommon.tools;

/**
 * Empty check of a value: null, or text of no characters.
 */
public class EmptyUtils {

    public static boolean isEmpty(Object value) {
        return value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0);
    }
}
