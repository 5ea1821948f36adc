/*
 * Lazily created singleton that forwards UiCallbacks to its one MessageHandler2 through plain,
 * delayed, front-of-queue and timed posts. The overloads taking an Activity, View, Fragment,
 * Dialog or PopupWindow first check that host and silently drop the callback when the host is null
 * or going away. Otherwise they run it through the Activity's runOnUiThread or the View's own
 * Handler.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 在主线程执行task
 */
public class MainThreadPoster {
    private transient MessageHandler2 handler;

    private static volatile MainThreadPoster instance;

    private MainThreadPoster() {
        handler = new MessageHandler2();
    }

    public static MainThreadPoster getInstance() {
        // Double-checked locking; instance is volatile, so a thread that skips the lock still sees
        // a fully built poster.
        if (instance == null) {
            synchronized (MainThreadPoster.class) {
                if (instance == null) {
                    instance = new MainThreadPoster();
                }
            }
        }
        return instance;
    }

    public static void post(UiCallback callback) {
        getInstance().handler.post(callback);
    }

    public static void postDelayed(UiCallback callback, long delay) {
        getInstance().handler.postDelayed(callback, delay);
    }

    public static void postAtFrontOfQueue(UiCallback callback) {
        getInstance().handler.postAtFrontOfQueue(callback);
    }

    public static void postAtTime(UiCallback callback, long uptimeMillis) {
        getInstance().handler.postAtTime(callback, uptimeMillis);
    }

    public static void post(Activity activity, UiCallback callback) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(callback);
        }
    }

    public static void post(View view, UiCallback callback) {
        if (view != null) {
            // getHandler is null while the view is detached from a window, so the shared handler
            // is used instead.
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.post(callback);
            } else {
                post(callback);
            }
        }
    }

    public static void post(Fragment fragment, UiCallback callback) {
        if (fragment != null && !fragment.isRemoving() && !fragment.isDetached()) {
            post(fragment.getActivity(), callback);
        }
    }

    public static void post(Dialog dialog, UiCallback callback) {
        if (dialog != null) {
            post(dialog.getOwnerActivity(), callback);
        }
    }

    public static void post(PopupWindow popupWindow, UiCallback callback) {
        if (popupWindow != null) {
            post((Activity) popupWindow.getContentView().getContext(), callback);
        }
    }

    /**
     * Clearing instance lets the next static call build a fresh poster with a new handler.
     */
    public void release() {
        handler.release();
        instance = null;
    }
}
