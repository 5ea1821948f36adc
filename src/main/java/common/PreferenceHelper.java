package common;

import com.ralvadex.libcommon.tools.BundleStore;

/** The short-video module's small settings (kept with the app's other settings). */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    public static void putBoolean(String key, boolean value) {
        BundleStore.getInstance().putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return BundleStore.getInstance().getBoolean(key, defValue);
    }
}
