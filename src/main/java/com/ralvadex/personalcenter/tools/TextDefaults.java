package com.ralvadex.personalcenter.tools;

/**
 * Texts from the server, never null.
 */
public class TextDefaults {

    public static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
