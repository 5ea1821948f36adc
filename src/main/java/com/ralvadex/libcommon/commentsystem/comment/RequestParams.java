package com.ralvadex.libcommon.commentsystem.comment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of a comment request, in the order put. A null value is left out (Retrofit refuses
 * null values in query and field maps); other values are sent as their text.
 */
public class RequestParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public RequestParams put(String key, Object value) {
        if (key == null) {
            return this;
        }
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return this;
    }

    public Object get(String key) {
        return params.get(key);
    }

    /** The parameters for a {@code @QueryMap} / {@code @FieldMap} argument. */
    public Map<String, Object> getParamsMap() {
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
