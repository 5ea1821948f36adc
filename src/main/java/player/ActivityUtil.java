/*
 * Static helpers for the player controls: finding the hosting Activity by unwrapping a context,
 * converting dp and sp to pixels with the context's display metrics, formatting a millisecond
 * position as a clock string, and classifying the active network into the NETWORK_ constants. The
 * class keeps no state and cannot be instantiated.
 */
package player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import java.util.Locale;

/** Context, unit, time and network helpers of the YC player's controls. */
public final class ActivityUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_ETHERNET = 2;
    public static final int NETWORK_WIFI = 3;
    public static final int NETWORK_MOBILE = 4;

    private ActivityUtil() {
    }

    /** The activity a context belongs to, or null. */
    public static Activity scanForActivity(Context context) {
        // Walks the chain of base contexts and returns null once it reaches a context that is not
        // a ContextWrapper without having met an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        return scanForActivity(context);
    }

    public static int dp2px(Context context, float dp) {
        // The cast truncates: at density 1.5, 10.5dp is 15.75px and becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /** ms as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String formatTime(int timeMs) {
        // Negative times count as 0 and hours are not wrapped. For example, 3723000 ms is 3723 s,
        // which is 1 h 2 min 3 s and gives "01:02:03"; 59999 ms gives "00:59".
        int totalSeconds = Math.max(0, timeMs) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /** NETWORK_NONE, NETWORK_ETHERNET, NETWORK_WIFI or NETWORK_MOBILE (any other connection). */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_ETHERNET;
        }
        // Any connected type other than Wi-Fi or Ethernet lands here.
        return NETWORK_MOBILE;
    }
}
