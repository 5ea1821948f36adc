/*
 * Tracks the most recently resumed activity in a static field, so that code without an activity of
 * its own can open a page from it. register installs one instance on the application only once.
 * Each resume overwrites current, and destroying that same activity clears it.
 */
package pushlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The activity in front, so that a tapped push can open its page over it.
 */
public class ActivityHolder implements Application.ActivityLifecycleCallbacks {

    /**
     * Null before any resume and after the tracked activity is destroyed; pausing or stopping it
     * leaves it set.
     */
    public static Activity current;

    private static boolean registered;

    /**
     * Synchronized together with the flag, so repeated calls add the callbacks only once per
     * process.
     */
    public static synchronized void register(Application application) {
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(new ActivityHolder());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }
}
