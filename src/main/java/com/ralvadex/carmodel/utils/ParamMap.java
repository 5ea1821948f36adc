/*
 * Chain put calls, then call build to get a request map; every overload ends in put(String,
 * String).
 */
package com.ralvadex.carmodel.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters built up one by one; null values are left out.
 */
public class ParamMap {
    private final Map<String, String> params = new HashMap<>();

    /**
     * A null key or value is skipped, so it never removes an earlier value; a repeated key
     * replaces the earlier one.
     */
    public ParamMap put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Numbers go through String.valueOf: 3 gives "3", and 2.5 gives "2.5".
     */
    public ParamMap put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public ParamMap put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public ParamMap put(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public ParamMap put(String key, Object value) {
        return put(key, value == null ? null : String.valueOf(value));
    }

    /** The parameters (a copy) for a request. */
    public Map<String, String> build() {
        // Each call makes a fresh copy, so puts made after build do not change maps already handed
        // out.
        return new HashMap<>(params);
    }

    public Map<String, String> toMap() {
        return build();
    }
}
