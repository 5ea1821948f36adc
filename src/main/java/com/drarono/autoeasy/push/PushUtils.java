/*
 * Wraps Log under PushService's tag and one private SharedPreferences file for push values; the
 * runtime class of a value picks the typed getter or setter.
 */
package com.drarono.autoeasy.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Logging and the push module's stored values (client id, insight uid).
 */
public class PushUtils {

    private static final String PREFS = "push_prefs";

    /**
     * Debug lines are dropped unless PushService.debugMode is set, while logInfo always writes.
     */
    public static void log(String msg) {
        if (PushService.debugMode) {
            Log.d(PushService.TAG, msg);
        }
    }

    public static void logInfo(String msg) {
        Log.i(PushService.TAG, msg);
    }

    /**
     * Suffix that makes the serial number of one alias request unique: "_" and the current time.
     */
    public static String getUniqueSuffix() {
        // For example, at 1234 ms since the epoch it returns "_1234"; two calls in the same
        // millisecond get the same suffix.
        return "_" + System.currentTimeMillis();
    }

    /**
     * The class of the default picks the getter: Integer, Boolean, Long, otherwise String. So read
     * a key with a default of the type it was written as; a null default reads a String and may
     * return null.
     */
    public static Object getSp(Context context, String key, Object defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /**
     * Uses the same type choice as getSp; apply writes in the background, and a null context
     * stores nothing.
     */
    public static void putSp(Context context, String key, Object value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }
}
