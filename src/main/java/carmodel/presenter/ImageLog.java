/*
 * Gates all image logging on one static flag. The flag is off by default and set by
 * ImageLoader3.init, so nothing is written unless the app is debuggable.
 */
package carmodel.presenter;

import android.util.Log;

public class ImageLog {
    private static final String TAG = "ImgLog";
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        ImageLog.enabled = enabled;
    }

    public static void logInfo(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    /**
     * This overload logs under the caller's tag instead of ImgLog.
     */
    public static void logInfo(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void logWarn(String msg) {
        if (enabled) {
            Log.w(TAG, msg);
        }
    }

    public static void logError(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void logError(String msg, Throwable throwable) {
        if (enabled) {
            Log.e(TAG, msg, throwable);
        }
    }

}
