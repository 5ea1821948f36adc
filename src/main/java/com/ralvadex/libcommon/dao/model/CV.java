/*
 * Builds one database row's values by chaining typed put calls on a wrapped ContentValues. get
 * returns that same instance, so later puts still change what a caller holds.
 */
package com.ralvadex.libcommon.dao.model;

import android.content.ContentValues;

/**
 * 写入数据库的一行值
 */
public class CV {

    /**
     * There is one ContentValues per CV, and putting a key again replaces its earlier value.
     */
    private final ContentValues values = new ContentValues();

    public CV put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public CV put(String key, int value) {
        values.put(key, value);
        return this;
    }

    public CV put(String key, long value) {
        values.put(key, value);
        return this;
    }

    public CV put(String key, double value) {
        values.put(key, value);
        return this;
    }

    public CV put(String key, float value) {
        values.put(key, value);
        return this;
    }

    public CV put(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ContentValues get() {
        return values;
    }
}
