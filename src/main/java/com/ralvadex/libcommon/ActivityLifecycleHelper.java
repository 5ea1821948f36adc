/*
 * Tracks the most recently resumed activity and its content view in shared public fields. The
 * fields are filled from lifecycle callbacks once the singleton is registered with the
 * Application; only resume and destroy change them.
 */
package com.ralvadex.libcommon;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

/**
 * 记录前台的页面及其内容视图,供全局弹层(任务提示等)使用
 */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleHelper INSTANCE = new ActivityLifecycleHelper();

    /** 最近一个恢复到前台的页面 */
    public Activity currentActivity;
    /** 该页面的内容视图 */
    public View rootView;

    public static ActivityLifecycleHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // The content view is looked up again on each resume, so it always belongs to the activity
        // in front.
        rootView = activity.findViewById(android.R.id.content);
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
        // The fields are cleared only if the destroyed activity is the one recorded, so an
        // activity resumed later is kept.
        if (currentActivity == activity) {
            currentActivity = null;
            rootView = null;
        }
    }
}
