/*
 * String-only counterpart of RequestObjectParams: chainable put calls convert every value to text
 * before storing it in a RequestHashMap, e.g. put("page", 2).put("hot", true) stores "2" and
 * "true".
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.widget.structure.RequestHashMap;

import java.util.Map;

public class RequestParams2 {

    public final Map<String, String> params;

    public RequestParams2(int capacity) {
        params = new RequestHashMap<>(capacity);
    }

    public RequestParams2() {
        params = new RequestHashMap<>();
    }

    /**
     * Every overload drops a null key; this one also drops a null value, keeping the earlier
     * entry.
     */
    public RequestParams2 put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * With no Object overload, an Integer argument is unboxed into this method, so a null Integer
     * throws NullPointerException before the key check.
     */
    public RequestParams2 put(String key, int value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, float value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, double value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, long value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, boolean value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public String get(String key) {
        return params.get(key);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
