package com.ralvadex.personalcenter.tools;

import carmodel.presenter.DebugLog2;

/**
 * 页面生命周期的调试日志
 */
public class DebugLog {

    public static void log(String msg) {
        DebugLog2.log(msg);
    }

    public static void logCreate(Class<?> page) {
        DebugLog2.log(page.getSimpleName() + " create");
    }

    public static void logViewReady(Class<?> page) {
        DebugLog2.log(page.getSimpleName() + " view ready");
    }
}
