package com.ralvadex.search.utils;

/**
 * Picture addresses at a size: the "{0}" of an address becomes the size.
 */
public class ImageUrlHelper {

    /** The size of a user's avatar. */
    public static final String AVATAR = "180";

    public static String buildUrl(String url, String size) {
        return KeywordHighlighter.sizeUrl(url, size);
    }
}
