package shared;

import android.util.Log;

import com.ralvadex.libcommon.LibCommonConfig;

/** Log of the ad SDK glue: debug and info only in a debug build, errors always. */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        if (LibCommonConfig.isDebugMode()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (LibCommonConfig.isDebugMode()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
