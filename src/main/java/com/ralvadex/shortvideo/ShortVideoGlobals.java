package com.ralvadex.shortvideo;

import android.app.Application;
import android.content.Context;

/** The short-video module's app-wide state: the application and whether it runs in debug. */
public final class ShortVideoGlobals {
    private static final ShortVideoGlobals INSTANCE = new ShortVideoGlobals();

    /** Set while the detail page waits for its first page of videos. */
    public static boolean awaitingFirstPage;

    private Application application;
    private boolean debug;

    public static ShortVideoGlobals getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
    }

    public Context getContext() {
        return application;
    }
}
