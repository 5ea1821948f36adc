/*
 * Triggers Collector.manualUpload each time the count of started activities drops back to zero,
 * that is, when the app's last visible activity stops. register installs a single lifecycle
 * callback on the Application and unRegister removes it. Both use the static callbacks field as
 * the one registration, so a second register call adds nothing until unRegister has cleared it.
 */
package com.selnotec.framework.starbucks.services;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selnotec.framework.starbucks.Collector;

public class BackFrontChange {

    // 这里会卸载掉的
    private static android.app.Application.ActivityLifecycleCallbacks callbacks;
    /**
     * Counts activities between onStart and onStop. For example, starting A and then B gives 2;
     * stopping both brings it back to 0, which fires the upload once.
     */
    private static int activityAount = 0;


    public static void register(android.app.Application application) {

        // Guards against registering a second callback, which would count every start and stop
        // twice.
        if (callbacks != null) return;

        callbacks = new android.app.Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityAount++;

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityAount--;
                if (activityAount == 0) {
                    Collector.manualUpload();
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };

        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public static void unRegister(android.app.Application application) {

        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            callbacks = null;
        }
    }

}
