/*
 * Keeps one BundleStore per file name in a static map, so every lookup of the same module class,
 * or of the default, returns the same instance. That instance opens its SharedPreferences file
 * lazily on first use. Reads pass through to SharedPreferences with the given default. Each write
 * edits and applies at once and returns this for chaining. The many factory and accessor names are
 * aliases that end in named() or in the typed getters and putters.
 */
package com.ralvadex.libcommon.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvadex.libcommon.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 按模块分开的键值存储(SharedPreferences):BundleStore.of(XxxBundle.class) 是该模块的,
 * getInstance()/getDefault() 是公共的。写入立即生效,save/apply/commit 把写入落盘。
 */
public class BundleStore {

    private static final String DEFAULT_NAME = "bundle_store_default";
    /**
     * Filled by named() under the class lock and never emptied, so it holds at most one entry per
     * distinct name for the life of the process.
     */
    private static final Map<String, BundleStore> STORES = new HashMap<>();

    private final String name;
    private SharedPreferences preferences;

    private BundleStore(String name) {
        this.name = name;
    }

    /**
     * synchronized so that two threads asking for the same new name at once both get one shared
     * instance, rather than each building its own.
     */
    private static synchronized BundleStore named(String name) {
        BundleStore store = STORES.get(name);
        if (store == null) {
            store = new BundleStore(name);
            STORES.put(name, store);
        }
        return store;
    }

    public static BundleStore getInstance() {
        return named(DEFAULT_NAME);
    }

    public static BundleStore getDefault() {
        return getInstance();
    }

    public static BundleStore of(Class<?> bundleClass) {
        // The file name is the prefix plus the fully qualified class name, so a renamed or moved
        // class reads from a new, empty file.
        return named("bundle_store_" + bundleClass.getName());
    }

    public static BundleStore getInstance(Class<?> bundleClass) {
        return of(bundleClass);
    }

    public static BundleStore get(Class<?> bundleClass) {
        return of(bundleClass);
    }

    public static BundleStore forClass(Class<?> bundleClass) {
        return of(bundleClass);
    }

    public static BundleStore forBundle(Class<?> bundleClass) {
        return of(bundleClass);
    }

    /**
     * AppContext must hold the application by the first read or write on this store.
     */
    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppContext.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    // ---------------- 读 ----------------

    public String get(String key) {
        // Returns null when the key is absent.
        return getString(key, null);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /**
     * Returns 0 when the key is absent.
     */
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    // ---------------- 写 ----------------

    public BundleStore put(String key, String value) {
        return putString(key, value);
    }

    public BundleStore put(String key, boolean value) {
        return putBoolean(key, value);
    }

    public BundleStore put(String key, int value) {
        return putInt(key, value);
    }

    public BundleStore put(String key, long value) {
        return putLong(key, value);
    }

    public BundleStore putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return this;
    }

    public BundleStore putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return this;
    }

    public BundleStore putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return this;
    }

    public BundleStore putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return this;
    }

    public BundleStore remove(String key) {
        prefs().edit().remove(key).apply();
        return this;
    }

    /** 同步落盘 */
    public boolean commit() {
        // Works on a fresh editor with no changes and returns whatever its commit reports.
        return prefs().edit().commit();
    }

    public void apply() {
        prefs().edit().apply();
    }

    public void save() {
        apply();
    }
}
