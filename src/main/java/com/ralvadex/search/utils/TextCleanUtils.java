package com.ralvadex.search.utils;

/**
 * Plain text of a result's title or answer: markup tags and entities taken out.
 */
public class TextCleanUtils {

    public static String clean(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .trim();
    }
}
