/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and the
 * close-system-dialogs broadcast, and drives a FloatWindowController from that. Each resumed
 * activity is then checked against a FloatWindowRules instance in ignore, hide, show order to hide
 * or show the window. Background is reported by three paths: the started count reaching zero on
 * stop, no resumed activity 300 ms after a pause, and a home-key broadcast, so onAppBackground can
 * fire more than once per exit. The constructor registers this object with the application itself.
 */
package com.ralvadex.news.widget.live.manager;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.ralvadex.news.comm.util.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LifecycleFloatWindow extends BroadcastReceiver
    implements Application.ActivityLifecycleCallbacks {

    private static final String HOME_KEY = "homekey";
    private static final String LOG_TAG = "Lifecycle";
    private static final String EXTRA_REASON = "reason";
    /**
     * Started activities, excluding the listed class names; reaching zero on a stop that is not a
     * configuration change means the app left the foreground.
     */
    private int startedCount = 0;
    /**
     * Counts every resumed activity, excluded classes included.
     */
    private int resumedCount;
    private FloatWindowController controller;
    private FloatWindowRules rules;
    /**
     * Set only by the delayed pause check and cleared on the next resume, so onAppForeground fires
     * only after that kind of background.
     */
    private boolean inBackground;
    private Handler handler;
    private List<String> excludedActivities;
    public static final int DELAY_MS = 300;

    public LifecycleFloatWindow(Application application, FloatWindowController floatWindowManager, FloatWindowRules rules) {
        controller = floatWindowManager;
        this.rules = rules;
        handler = new Handler(application.getMainLooper());
        // Matched against getClass().getName(), so entries must be fully qualified class names.
        excludedActivities = new ArrayList<>();
        excludedActivities.add("com.drarono.autoeasy.ADActivity");
        excludedActivities.add("com.drarono.autoeasy.SplashActivity");
        //注册lifecycle回调
        application.registerActivityLifecycleCallbacks(this);
        //注册广播监听，关闭系统弹窗
        application.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!excludedActivities.contains(activity.getClass().getName())) {
            startedCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
        // Foreground is reported before the rules run, so the controller learns of it before any
        // show or hide.
        if (inBackground) {
            inBackground = false;
            controller.onAppForeground();
        }
        // Ignore wins over hide and hide over show; shouldShowByRule defaults to true, so any
        // activity not matched otherwise shows the window.
        if (rules.shouldIgnore(activity)) return;
        if (rules.shouldHide(activity)) {
            controller.hideWindow();
        } else if (rules.shouldShow(activity)) {
            logEvent(LOG_TAG, "触发显示小窗：" + activity.getClass().getSimpleName());
            controller.showWindow();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        logEvent(LOG_TAG + "_onActivityStopped", "onActivityStopped = " + activity.getClass().getName());
        if (!excludedActivities.contains(activity.getClass().getName())) {
            startedCount--;
            // isChangingConfigurations keeps a rotation, which stops and restarts the activity,
            // from counting as leaving.
            if (startedCount == 0 && !activity.isChangingConfigurations()) {
                controller.onAppBackground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
        // The delay lets the next activity's resume arrive first, so switching between activities
        // brings the count back above zero before the check runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resumedCount == 0) {
                    inBackground = true;
                    controller.onAppBackground();
                }
            }
        }, DELAY_MS);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logEvent(LOG_TAG + "onActivityDestroyed", "onActivityDestroyed =" + activity.getClass().getName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(EXTRA_REASON);
            // Only the home-key reason counts; any other reason is ignored.
            if (HOME_KEY.equals(reason)) {
                controller.onAppBackground();
            }
        }
    }

    private void logEvent(String tag, String message) {
        LogUtils.d(tag, message);
    }

    public interface FloatWindowController {
        void onAppForeground();

        void onAppBackground();

        void hideWindow();

        void showWindow();
    }

    /**
     * Class-name sets are checked first and the overridable ByRule hooks decide the rest; the
     * class is abstract with no abstract method, so a subclass, possibly anonymous, is needed to
     * create one.
     */
    public static abstract class FloatWindowRules {
        private Set<String> showClasses = new HashSet<>();
        private Set<String> ignoreClasses = new HashSet<>();
        private Set<String> hideClasses = new HashSet<>();
        private Set<String> extraClasses = new HashSet<>();

        public FloatWindowRules addShowClass(String name) {
            showClasses.add(name);
            return this;
        }

        public FloatWindowRules addIgnoreClass(String name) {
            ignoreClasses.add(name);
            return this;
        }

        public FloatWindowRules addHideClass(String name) {
            hideClasses.add(name);
            return this;
        }

        private boolean shouldIgnore(Activity activity) {
            if (ignoreClasses.contains(activity.getClass().getName())) return true;
            return shouldIgnoreByRule(activity);
        }

        private boolean shouldShow(Activity activity) {
            if (showClasses.contains(activity.getClass().getName())) return true;
            return shouldShowByRule(activity);
        }

        private boolean shouldHide(Activity activity) {
            if (hideClasses.contains(activity.getClass().getName())) return true;
            return shouldHideByRule(activity);
        }

        public boolean shouldHideByRule(Activity activity) {
            return false;
        }

        public boolean shouldShowByRule(Activity activity) {
            return true;
        }

        public boolean shouldIgnoreByRule(Activity activity) {
            return false;
        }
    }
}
