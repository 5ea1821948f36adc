package util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * Full-screen helpers of the players: the activity's content frame a player moves into, and the
 * scrolling parents a player keeps from stealing its swipes.
 */
public final class FullScreenHelper {

    private FullScreenHelper() {
    }

    /** The activity's content frame (android.R.id.content). */
    public static FrameLayout getContentFrame(Activity activity) {
        return (FrameLayout) activity.findViewById(android.R.id.content);
    }

    public static FrameLayout getFullScreenLayout(Activity activity) {
        return getContentFrame(activity);
    }

    public static FrameLayout getContainer(Activity activity) {
        return getContentFrame(activity);
    }

    /** The nearest list or RecyclerView-like scrolling parent, or null. */
    public static ViewGroup findOuterParentA(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            if (parent instanceof AbsListView || parent.getClass().getName().endsWith("RecyclerView")) {
                return (ViewGroup) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /** The nearest pager parent, or null. */
    public static ViewGroup findOuterParentB(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            if (parent.getClass().getName().endsWith("ViewPager")) {
                return (ViewGroup) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
