package com.selnotec.framework.starbucks.model;

import okhttp3.Request;

/**
 * The app's say over the records: an interceptor may drop an error or call record (return true),
 * or give its own JSON for a crash or a custom log (non-empty). By default everything is kept as
 * built. Install one with {@link #setInstance}.
 */
public class StarbucksInterceptor {

    private static volatile StarbucksInterceptor sInstance = new StarbucksInterceptor();

    public static StarbucksInterceptor getInstance() {
        return sInstance;
    }

    public static void setInstance(StarbucksInterceptor interceptor) {
        sInstance = interceptor == null ? new StarbucksInterceptor() : interceptor;
    }

    /** True drops the error record of the request. */
    public boolean interceptErr(CoffeeBean coffeeBean, Request request) {
        return false;
    }

    /** True drops the call record of the request. */
    public boolean interceptCaller(CoffeeBean coffeeBean, Request request) {
        return false;
    }

    /** The crash report's JSON in place of the built one; null keeps the built one. */
    public String interceptCrash(CoffeeBean coffeeBean) {
        return null;
    }

    /** A custom log's JSON in place of the built one; null keeps the built one. */
    public String interceptCustom(CoffeeBean coffeeBean) {
        return null;
    }
}
