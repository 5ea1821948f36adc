package com.ralvadex.libcommon.tools;

/**
 * Facts about the installed app that requests send along.
 */
public class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getAppVersion() {
        return DeviceInfo.getInstance().getAppVersionName();
    }
}
