/*
 * Static facade over SharedPrefsHelper.getDefaultInstance(): every getter and setter fetches that
 * instance on each call and forwards the key, value or default unchanged, so this class holds no
 * state of its own.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.tools.SharedPrefsHelper;

import java.util.Set;

public class PreferenceUtils {
    /**
     * Does nothing; every other method reaches the helper directly, so calling it first is not
     * required.
     */
    public static void init() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SharedPrefsHelper.getDefaultInstance().getBoolean(key, defValue);

    }

    public static float getFloat(String key, float defValue) {
        return SharedPrefsHelper.getDefaultInstance().getFloat(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return SharedPrefsHelper.getDefaultInstance().getInt(key, defValue);

    }

    public static long getLong(String key, long defValue) {
        return SharedPrefsHelper.getDefaultInstance().getLong(key, defValue);

    }

    public static String getString(String key, String defValue) {
        return SharedPrefsHelper.getDefaultInstance().getString(key, defValue);

    }

    /**
     * Defaults to an empty string, so a missing key and a stored empty value look the same to
     * callers.
     */
    public static String getString(String key) {
        return SharedPrefsHelper.getDefaultInstance().getString(key, "");
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return SharedPrefsHelper.getDefaultInstance().getStringSet(key, defValue);

    }

    public static void putInt(String key, int value) {
        SharedPrefsHelper.getDefaultInstance().putInt(key, value);

    }

    public static void putString(String key, String value) {
        SharedPrefsHelper.getDefaultInstance().putString(key, value);

    }

    public static void putBoolean(String key, boolean value) {
        SharedPrefsHelper.getDefaultInstance().putBoolean(key, value);
    }

    public static void remove(String key) {
        SharedPrefsHelper.getDefaultInstance().remove(key);

    }

    /**
     * Forwards commit to the same default helper instance used by the put and remove methods.
     */
    public static void commit() {
        SharedPrefsHelper.getDefaultInstance().commit();

    }
}
