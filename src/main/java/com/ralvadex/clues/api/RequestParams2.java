package com.ralvadex.clues.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Form or query fields of a clue request. Numbers are sent as their text; a null key or value is
 * left out (Retrofit rejects nulls in a field map).
 */
public class RequestParams2 {
    private final Map<String, String> params = new HashMap<>();

    public RequestParams2 put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public RequestParams2 put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public RequestParams2 put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public RequestParams2 put(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public RequestParams2 put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public RequestParams2 add(String key, String value) {
        return put(key, value);
    }

    public RequestParams2 add(String key, int value) {
        return put(key, value);
    }

    public RequestParams2 add(String key, long value) {
        return put(key, value);
    }

    public RequestParams2 add(String key, double value) {
        return put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** A copy of the fields, for one request. */
    public Map<String, String> build() {
        return new HashMap<>(params);
    }
}
