/*
 * Exposes its public params map through getParams; the two put overloads take string and int
 * values.
 */
package com.ralvadex.carmodel.utils;

import java.util.Map;

public class RequestParams {
    public Map<String,String> params;

    public Map<String,String> getParams() {
        return params;
    }

    public void put(String key, String value) {
    }

    public void put(String key, int value) {
    }
}
