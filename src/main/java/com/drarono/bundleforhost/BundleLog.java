/*
 * Writes info-level log lines tagged BundleLog while the public debugEnabled flag is true.
 */
package com.drarono.bundleforhost;

import android.util.Log;

public class BundleLog {

    public static boolean debugEnabled = true;

    public static void log(String... msg) {
        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
            for (String s : msg) {
                sb.append(s + "|");
            }
            // The parts are joined with "|" and the trailing separator is cut, so ("a","b") logs
            // "a|b".
            Log.i("BundleLog", sb.toString().substring(0, sb.toString().length() - 1));
        }
    }


}
