package com.ralvadex.carmodel.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Cache keys of requests: the URL followed by the parameters sorted by name, so the same request
 * always gets the same key, e.g. "http://h/p?a=1&b=2".
 */
public class CacheKeyBuilder {

    public static String buildKey(String url, Map<String, String> params) {
        StringBuilder key = new StringBuilder(url == null ? "" : url);
        if (params != null && !params.isEmpty()) {
            key.append('?');
            boolean first = true;
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                if (!first) {
                    key.append('&');
                }
                first = false;
                key.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return key.toString();
    }

    public static String buildKey(String url, RequestParams2 params) {
        return buildKey(url, params == null ? null : params.getParams());
    }

    public static String build(String url, Map<String, String> params) {
        return buildKey(url, params);
    }

    public static String build(String url, RequestParams2 params) {
        return buildKey(url, params);
    }
}
