/*
 * Hands out one shared Gson instance. Gson is thread-safe, so every caller may use it at once.
 */
package com.ralvadex.interaction_evaluation.utils;

import com.google.gson.Gson;

/**
 * 共用的 Gson
 */
public class GsonHolder {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
