package com.ralvadex.taoche.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Cache keys of the used-car requests: the URL, followed by the parameters in key order. With no
 * parameters the key is the URL itself.
 */
public class CacheUtils {

    public static String buildCacheKey(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder key = new StringBuilder(url).append('?');
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (key.charAt(key.length() - 1) != '?') {
                key.append('&');
            }
            key.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return key.toString();
    }

    public static String buildCacheKey(String url, RequestParams2 params) {
        return buildCacheKey(url, params == null ? null : params.getParams());
    }
}
