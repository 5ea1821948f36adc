package com.ralvadex.carmodel.utils;

import java.util.Map;

public class CacheKeyBuilder {
    public static String build(String arg0, Map<String,String> map) {
        return null;
    }

    public static String build(String arg0, RequestParams2 requestParams2) {
        return null;
    }

    public static String buildKey(String arg0, RequestParams2 requestParams2) {
        return null;
    }
}
