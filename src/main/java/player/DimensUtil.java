/*
 * Static helpers for the player views: dp-to-pixel conversion using the system display density,
 * the screen width of an activity, debug logging, a readable name for a numeric play state, and
 * detaching a view from its parent before it is reused. Several methods are aliases that only
 * forward to another one.
 */
package player;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Pixel, view and log helpers of the player views. */
public final class DimensUtil {

    private DimensUtil() {
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: at density 2.75,
        // 10dp gives 27.5 + 0.5 = 28. Resources.getSystem supplies the system density, not that of
        // an app context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** The name of a player play state (VideoView.STATE_*). */
    public static String getPlayStateName(int state) {
        // Unknown values fall through to the default, so 9 becomes "STATE_9".
        switch (state) {
            case -1:
                return "STATE_ERROR";
            case 0:
                return "STATE_IDLE";
            case 1:
                return "STATE_PREPARING";
            case 2:
                return "STATE_PREPARED";
            case 3:
                return "STATE_PLAYING";
            case 4:
                return "STATE_PAUSED";
            case 5:
                return "STATE_PLAYBACK_COMPLETED";
            case 6:
                return "STATE_BUFFERING";
            case 7:
                return "STATE_BUFFERED";
            case 8:
                return "STATE_START_ABORT";
            default:
                return "STATE_" + state;
        }
    }

    public static String playStateToString(int state) {
        return getPlayStateName(state);
    }

    /** Takes a view out of its parent so it can be added elsewhere. */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A null parent, or one that is not a ViewGroup, leaves the view where it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void detachFromParent(View view) {
        removeFromParent(view);
    }

    public static void prepareVideoView(View view) {
        removeFromParent(view);
    }
}
