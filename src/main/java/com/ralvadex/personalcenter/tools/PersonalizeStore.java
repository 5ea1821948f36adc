/*
 * Static getters and setters over the store scoped to PersonalCenterBundle, so these settings stay
 * apart from other modules' keys. Each write is applied right after it is made, one key per call.
 */
package com.ralvadex.personalcenter.tools;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.personalcenter.PersonalCenterBundle;

/**
 * The personal centre's own settings store (personalisation switch, cached homepage headers).
 */
public class PersonalizeStore {

    /**
     * The store is looked up again on each call, so this class holds no state of its own.
     */
    private static BundleStore store() {
        return BundleStore.of(PersonalCenterBundle.class);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return store().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return store().getString(key);
    }

    public static void putString(String key, String value) {
        store().putString(key, value).apply();
    }
}
