/*
 * Each factory call builds a new wrapper over a SharedPreferences file named after the bundle
 * class, or the default name. The file is opened on the first read or write and kept in the
 * instance. Each put or remove edits and applies at once and returns this, so calls can be
 * chained. release, commit and flush all end in the same method.
 */
package com.ralvadex.libcommon.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvadex.libcommon.AppContext;

/**
 * 按模块分开的偏好设置,与 BundleStore 用同一份存储:getInstance(XxxBundle.class) 是该模块的,
 * getDefaultInstance() 是公共的。写入立即生效,release() 把写入落盘。
 */
public class AutoEasyPrefs {

    private final String name;
    private SharedPreferences preferences;

    private AutoEasyPrefs(String name) {
        this.name = name;
    }

    public static AutoEasyPrefs getDefaultInstance() {
        // Instances are not cached, unlike BundleStore, so two calls give two objects over the
        // same file.
        return new AutoEasyPrefs("bundle_store_default");
    }

    public static AutoEasyPrefs getInstance(Class<?> bundleClass) {
        return new AutoEasyPrefs("bundle_store_" + bundleClass.getName());
    }

    public static AutoEasyPrefs of(Class<?> bundleClass) {
        return getInstance(bundleClass);
    }

    /**
     * AppContext must hold the application by the first read or write, because the file is opened
     * here and not in the constructor.
     */
    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppContext.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public String getStringOrDefault(String key, String defValue) {
        return getString(key, defValue);
    }

    /**
     * Returns an empty string instead of null when the key has no value.
     */
    public String getStringOrEmpty(String key) {
        return getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public AutoEasyPrefs putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return this;
    }

    public AutoEasyPrefs putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return this;
    }

    public AutoEasyPrefs putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return this;
    }

    public AutoEasyPrefs putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return this;
    }

    public AutoEasyPrefs remove(String key) {
        prefs().edit().remove(key).apply();
        return this;
    }

    /** 落盘 */
    public void release() {
        // Commits an editor that holds no changes of its own, and drops the boolean result.
        prefs().edit().commit();
    }

    public void commit() {
        release();
    }

    public void flush() {
        release();
    }
}
