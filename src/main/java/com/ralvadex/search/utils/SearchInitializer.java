package com.ralvadex.search.utils;

/**
 * Readies the search module when its bundle binds; its pages and service come in with the
 * bundle's router module.
 */
public class SearchInitializer {

    private static boolean initialized;

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
