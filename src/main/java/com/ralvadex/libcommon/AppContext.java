/*
 * Holds the Application and debug flag in static fields, set once by init and read by the getters;
 * before init they are null and false.
 */
package com.ralvadex.libcommon;

import android.app.Application;

/**
 * 应用上下文的辅助类
 */
public class AppContext {

    private static boolean debugMode;
    private static Application application;
    private static boolean initialized;

    /**
     * 初始化应用上下文
     *
     * @param application 应用的Application
     * @param isDebug     是否为调试模式
     */
    public static synchronized void init(Application application, boolean isDebug) {
        // Later calls are ignored, so the first caller's Application and debug flag stay.
        if (initialized) return;
        debugMode = isDebug;
        AppContext.application = application;
        initialized = true;
    }

    /**
     * 是否为调试模式
     *
     * @return 是否为调试模式
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 应用的Application对象
     *
     * @return Application
     */
    public static Application getApplication() {
        return application;
    }
}
