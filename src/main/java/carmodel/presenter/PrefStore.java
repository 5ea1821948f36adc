/*
 * Wraps one private SharedPreferences file, eventor_data, in static methods. init must run before
 * put, get or remove, because they use the static preferences field, which is null until then. put
 * picks the typed setter from the value's runtime class and writes asynchronously with apply. get
 * picks the typed getter from the default's class.
 */
package carmodel.presenter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the analytics (Eventor, ActivityTracker): values are stored and read back by the
 * type of the default value (String, Integer, Long, Float or Boolean).
 */
public class PrefStore {

    private static final String FILE_NAME = "eventor_data";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type, null included, is stored as its String.valueOf text: a Double 1.5
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The default must have the same type as the stored value. SharedPreferences throws
     * ClassCastException otherwise, e.g. for a key put as Integer 3 and read with default "".
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        // A null or unlisted default reads the key as a String with a null default, so a value
        // stored by put's fallback branch comes back as its text.
        return preferences.getString(key, null);
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
