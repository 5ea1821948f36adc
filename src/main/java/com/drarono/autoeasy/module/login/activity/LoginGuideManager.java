/*
 * Process-wide singleton that counts how often the login guide has been left in guide mode and
 * decides whether it should appear again. The count lives in preferences under a key tied to the
 * app version code. LoginGuideActivity.isAttached bumps the count and then routes to the main
 * screen.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Activity;

import carmodel.presenter.PreferenceUtils;

import com.ralvadex.libcommon.tools.DeviceInfo;
import com.drarono.router.Router;

public class LoginGuideManager {
    private static volatile LoginGuideManager instance;
    private String action = "android.intent.action.LOGIN_GUIDE";
    public static final String MAIN_URI = "ralvadex.yicheapp://drarono.app/main";
    private String source;
    /**
     * Suffixing the key with the version code gives each installed version its own counter
     * starting at zero.
     */
    private static final String SHOW_COUNT_KEY = "guide_login_show_count" + DeviceInfo.getInstance().getAppVersionCode();

    private LoginGuideManager() {
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the lock makes sure only one is created.
     */
    public static LoginGuideManager getInstance() {
        if (null == instance) {
            synchronized (LoginGuideManager.class) {
                if (null == instance) {
                    instance = new LoginGuideManager();
                }
            }
        }
        return instance;
    }

    public boolean shouldShow() {
        // With counts 0 and 1 the guide is still shown; after a second guide exit the count is 2
        // and this returns false.
        return PreferenceUtils.getInt(SHOW_COUNT_KEY, 0) <= 1;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAction() {
        return action;
    }

    public Class getGuideClass() {
        return LoginGuideActivity.class;
    }

    String getSource() {
        return source;
    }

    void release() {

    }

    public void onCancel() {
    }

    /**
     * Read-then-write with no lock, so two calls at once can both read the same value and store
     * the same result.
     */
    void incrementShowCount() {
        String key = SHOW_COUNT_KEY;
        int count = PreferenceUtils.getInt(key, 0);
        PreferenceUtils.putInt(key, count + 1);
        PreferenceUtils.init();
    }

    void openMain(Activity activity) {
        // Opens the main screen through the router using MAIN_URI.
        Router.buildWithUri(MAIN_URI).go(activity);
    }
}
