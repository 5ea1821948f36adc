package com.ralvadex.news.untils;

import com.google.gson.Gson;

/**
 * Reads JSON sent between the modules.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** The object, or null when the text is not JSON of that form. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
