/*
 * Hands out a new default-configured Gson on each call; no instance is cached.
 */
package com.ralvadex.carmodel.utils;

import com.google.gson.Gson;

public class GsonProvider {
    public static Gson getGson(){
        return new Gson();
    }
}
