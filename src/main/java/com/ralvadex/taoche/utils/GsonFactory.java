/*
 * Returns a new, default-configured Gson instance on every call.
 */
package com.ralvadex.taoche.utils;

import com.google.gson.Gson;

public class GsonFactory {
    public static Gson createGson(){
       return new Gson();
    }
}
