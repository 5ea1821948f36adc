/*
 * Lazily creates one shared SafeHandler on the main looper and posts CancelableTask instances to
 * it: immediately, delayed, at the front of the queue, or at a given uptime. The runOn helpers
 * instead route a task through an Activity, View, Fragment, Dialog or PopupWindow. They drop the
 * task when that host is null, finishing, removing or detached. release empties the handler's
 * queue and clears the singleton, so the next call builds a fresh instance.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 放到主线程执行，而不论当前是在主线程还是在子线程。
 */
public class MainThreadPoster2 {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile MainThreadPoster2 instance;

    private transient SafeHandler handler = null;

    private MainThreadPoster2() {
        handler = new SafeHandler();
    }

    public static MainThreadPoster2 getInstance() {
        if (null == instance) {
            synchronized (MainThreadPoster2.class) {
                if (null == instance) {
                    instance = new MainThreadPoster2();
                }
            }
        }
        return instance;
    }

    public static void post(CancelableTask r) {
        getInstance().handler.post(r);
    }

    public static void postDelayed(CancelableTask r, long uptimeMillis) {
        getInstance().handler.postDelayed(r, uptimeMillis);
    }

    public static void postAtFront(CancelableTask r) {
        getInstance().handler.postAtFrontOfQueue(r);
    }

    public static void postAtTime(CancelableTask r, long uptimeMillis) {
        getInstance().handler.postAtTime(r, uptimeMillis);
    }

    public static void runOnActivity(Activity activity, CancelableTask r) {
        if (null != activity && !activity.isFinishing()) {
            // runOnUiThread runs the task at once when already on the UI thread, and otherwise
            // posts it.
            activity.runOnUiThread(r);
        }
    }

    public static void runOnView(View view, CancelableTask r) {
        // Attached views post through their own handler; otherwise the shared handler is used.
        if (null != view) {
            Handler handler = view.getHandler();
            if (null != handler) {
                handler.post(r);
            } else {
                post(r);
            }
        }
    }

    public static void runOnFragment(Fragment f, CancelableTask r) {
        if (null != f && !f.isRemoving() && !f.isDetached()) {
            runOnActivity(f.getActivity(), r);
        }
    }

    public static void runOnDialog(Dialog d, CancelableTask r) {
        if (null != d) {
            // A dialog with no owner activity set yields null here, and the task is dropped.
            runOnActivity(d.getOwnerActivity(), r);
        }
    }

    public static void runOnPopup(PopupWindow popup, CancelableTask r) {
        if (null != popup) {
            runOnActivity((Activity) popup.getContentView().getContext(), r);
        }
    }

    public void release() {
        // The handler is bound to the main looper, so quit only clears pending callbacks and
        // leaves that looper running.
        handler.quit();
        instance = null;
    }
}
