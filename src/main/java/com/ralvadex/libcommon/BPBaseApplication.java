/*
 * Registers the activity lifecycle tracker and subscribes the application to EventBus, so each
 * posted Task is shown as a popup over the current activity.
 */
package com.ralvadex.libcommon;

import android.app.Application;
import android.content.Context;

import com.ralvadex.libcommon.task.Task;
import com.ralvadex.libcommon.task.TaskPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BPBaseApplication extends Application {

    public static boolean initialized = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityLifecycleHelper.getInstance());
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //ThreadMode: MAIN(UI主线程) BACKGROUND(后台线程，如果是在子线程发送POST，还是在子线程接收)
    public void taskEvent(Task task) {
        // Runs on the main thread; the current activity comes from the tracker registered in
        // onCreate.
        TaskPopup.showTaskPopup(ActivityLifecycleHelper.getInstance().currentActivity, task);
    }
}
