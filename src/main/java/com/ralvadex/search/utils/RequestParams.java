package com.ralvadex.search.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of a search request, collected with put and handed to the API as a map. A null key
 * or value is left out; other values are sent as their text.
 */
public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams put(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public Map<String, String> build() {
        return new LinkedHashMap<>(params);
    }
}
