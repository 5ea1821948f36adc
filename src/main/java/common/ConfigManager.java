/*
 * Reads go straight to the news_config SharedPreferences file. Writes go through one shared
 * Editor, created lazily and dropped after each apply or commit. Because put calls apply at once,
 * a value put stages is handed to the editor's apply before put returns. apply and commit write
 * something only when an editor is open.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * The news module's small settings store (one SharedPreferences file): flags, times and cached
 * JSON by key. put* stage a value in the open editor; apply/commit/save write what is staged.
 */
public final class ConfigManager {

    private static final String FILE = "news_config";
    private static SharedPreferences.Editor editor;

    private ConfigManager() {
    }

    private static SharedPreferences prefs() {
        return ResourceUtils.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized with apply and commit, so all threads share one editor and a closed editor is
     * never reused.
     */
    private static synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs().edit();
        }
        return editor;
    }

    /** Stages a boolean, number or text (anything else as its text) and writes it. */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            edit().putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            edit().putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            edit().putLong(key, (Long) value);
        } else if (value instanceof Float) {
            edit().putFloat(key, (Float) value);
        } else if (value == null) {
            edit().remove(key);
        } else {
            edit().putString(key, String.valueOf(value));
        }
        apply();
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static void putLong(String key, long value) {
        put(key, value);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        try {
            return prefs().getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static long getLong(String key, long def) {
        try {
            return prefs().getLong(key, def);
        } catch (ClassCastException e) {
            // A key stored as an int makes getLong throw ClassCastException. It is then read with
            // getInt, with the default cast down to int.
            return prefs().getInt(key, (int) def);
        }
    }

    public static int getInt(String key, int def) {
        try {
            return prefs().getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static String getString(String key, String def) {
        // Reads through getAll, so a value of any stored type comes back as its text; a stored
        // true, for example, returns "true".
        Object value = prefs().getAll().get(key);
        return value == null ? def : String.valueOf(value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    /** The value of a key as text ("" when unset). */
    public static String getValue(String key) {
        return getString(key, "");
    }

    public static String getConfig(String key) {
        return getString(key, "");
    }

    public static synchronized void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    public static synchronized boolean commit() {
        // With nothing staged there is nothing to write, and success is reported.
        if (editor == null) {
            return true;
        }
        boolean done = editor.commit();
        // The editor is dropped whether or not commit succeeded, so the next put starts a fresh
        // one.
        editor = null;
        return done;
    }

    public static void save() {
        apply();
    }
}
