/*
 * Unlike StringChecker, whitespace-only text counts as non-empty here.
 */
package com.ralvadex.libcommon.tools;

/**
 * 文字为空的判断(null 或长度为 0)
 */
public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
