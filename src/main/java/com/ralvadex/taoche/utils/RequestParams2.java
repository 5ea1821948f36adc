/*
 * Fluent builder for string-valued request parameters backed by a RequestHashMap. Each put method
 * converts its value with String.valueOf, stores it and returns this, so calls can be chained. The
 * map is exposed both as a public final field and through getParams, so callers can also change it
 * directly.
 */
package com.ralvadex.taoche.utils;

import com.ralvadex.taoche.widget.structure.RequestHashMap;

import java.util.Map;

public class RequestParams2 {
    public final Map<String, String> params;

    public RequestParams2(int capacity) {
        params = new RequestHashMap<String, String>(capacity);
    }

    public RequestParams2() {
        params = new RequestHashMap<String, String>();
    }

    public RequestParams2 putString(String key, String value) {
        // A null key or value is dropped instead of stored. The builder is still returned, so a
        // chain keeps going.
        if (key == null || value == null) {
            return this;
        }
        params.put(key, value);
        return this;
    }

    public RequestParams2 putInt(String key, int value) {
        if (key == null) {
            return this;
        }
        // Primitives cannot be null, so only the key is checked in these methods. For example, 3
        // is stored as "3", true as "true" and 1.5f as "1.5".
        params.put(key, String.valueOf(value));
        return this;
    }

    public RequestParams2 putFloat(String key, float value) {
        if (key == null) {
            return this;
        }
        params.put(key, String.valueOf(value));
        return this;
    }

    public RequestParams2 putDouble(String key, double value) {
        if (key == null) {
            return this;
        }
        params.put(key, String.valueOf(value));
        return this;
    }

    public RequestParams2 putLong(String key, long value) {
        if (key == null) {
            return this;
        }
        params.put(key, String.valueOf(value));
        return this;
    }

    public RequestParams2 putBoolean(String key, boolean value) {
        if (key == null) {
            return this;
        }
        params.put(key, String.valueOf(value));
        return this;
    }

    public String get(String key) {
        return params.get(key);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
