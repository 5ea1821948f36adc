/*
 * Thin wrappers over android.util.Log; an error is logged with the throwable's text as the
 * message, plus its stack trace.
 */
package support;

import android.util.Log;

/** Log of the cast service. */
public final class SdkLog {

    private SdkLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }
}
