// Stand-in for Baidu Map SDK: holds the application context given to SDKInitializer.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    private static Context context;

    static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** The context given to SDKInitializer.initialize, or null before it ran. */
    public static Context getContext() {
        return context;
    }
}
