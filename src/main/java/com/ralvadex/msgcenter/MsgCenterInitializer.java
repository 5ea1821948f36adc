package com.ralvadex.msgcenter;

import android.app.Application;

/**
 * Readies the message centre when its bundle binds: keeps the application the sync runs in.
 */
public class MsgCenterInitializer {

    private static Application application;

    public static void init(Application app, boolean isDebug) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
