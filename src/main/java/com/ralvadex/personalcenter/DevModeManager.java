package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.ralvadex.libcommon.tools.BundleStore;

/**
 * The developer mode of the personal centre: on in debug builds. It lets the settings pages switch
 * the API environment (the "http" flag the login URLs read); outside it the pages' back actions
 * simply close them.
 */
public class DevModeManager {

    private static final DevModeManager INSTANCE = new DevModeManager();

    private boolean devMode;

    public static DevModeManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean isDebug) {
        devMode = isDebug;
    }

    /** A settings page that offers the developer dialog opened. */
    public void init(Activity activity) {
    }

    public boolean isDevMode() {
        return devMode;
    }

    public void onSettingCreate(Activity activity) {
    }

    public void onSettingBack(Activity activity) {
        activity.finish();
    }

    /** In developer mode: the environment switch, then close; otherwise the page closes at once. */
    public void showDevDialog(final Activity activity) {
        if (!devMode) {
            activity.finish();
            return;
        }
        final boolean test = BundleStore.getInstance().getBoolean("http", false);
        new AlertDialog.Builder(activity)
                .setTitle("开发者模式")
                .setMessage(test ? "当前：测试环境" : "当前：生产环境")
                .setPositiveButton(test ? "切换到生产环境" : "切换到测试环境", (dialog, which) -> {
                    BundleStore.getInstance().putBoolean("http", !test).apply();
                    activity.finish();
                })
                .setNegativeButton("关闭页面", (dialog, which) -> activity.finish())
                .show();
    }
}
