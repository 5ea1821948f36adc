package com.ralvadex.news.untils;

import java.util.LinkedHashMap;

/** The query parameters of a list request, values as text (put a page number, an id, ...). */
public class RequestParams extends LinkedHashMap<String, String> {

    public RequestParams() {
    }

    public RequestParams put(String key, int value) {
        super.put(key, String.valueOf(value));
        return this;
    }

    public RequestParams put(String key, long value) {
        super.put(key, String.valueOf(value));
        return this;
    }

    public RequestParams put(String key, Object value) {
        super.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }
}
