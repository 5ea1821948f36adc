package com.ralvadex.libcommon.tools;

/**
 * Empty check for form values: null, "" and text of blanks only count as empty.
 */
public class StringChecker {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
