/*
 * Collects request parameters in a RequestHashMap through chainable put calls. Each primitive is
 * turned into its String form, while the Object overload stores values as given. Callers read the
 * same live map through getParams or the public field.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.widget.structure.RequestHashMap;

import java.util.Map;

public class RequestObjectParams {

    public final Map<String, Object> params;

    public RequestObjectParams(int capacity) {
        params = new RequestHashMap<>(capacity);
    }

    public RequestObjectParams() {
        params = new RequestHashMap<>();
    }

    public RequestObjectParams put(String key, String value) {
        // A null String value is skipped rather than stored, so put("city", null) keeps any
        // earlier value for that key.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public RequestObjectParams put(String key, int value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestObjectParams put(String key, float value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestObjectParams put(String key, double value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestObjectParams put(String key, long value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestObjectParams put(String key, boolean value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * A boxed argument such as Integer.valueOf(5) lands here rather than in the int overload,
     * because it matches Object without unboxing, so it is stored as an Integer and not as "5";
     * value is not null-checked.
     */
    public RequestObjectParams put(String key, Object value) {
        if (key != null) {
            params.put(key, value);
        }
        return this;
    }

    public Object get(String key) {
        return params.get(key);
    }

    public Map<String, Object> getParams() {
        return params;
    }

}
