package support;

import com.ralvadex.libcommon.tools.BundleStore;

/** Reads a kept app setting (e.g. "city_id") as text. */
public final class ParamUtils {
    private ParamUtils() {
    }

    public static String getString(String key, String defValue) {
        String value = BundleStore.getInstance().getString(key, defValue);
        return value == null || value.isEmpty() ? defValue : value;
    }
}
