/*
 * Holds the application context of whatever was set; setContext(null) clears it, and getInstance
 * then falls back to AppContext.getApplication().
 */
package com.ralvadex.libcommon;

import android.content.Context;

/**
 * 应用上下文:由 setContext 给出,否则用 AppContext 的 Application
 */
public class ContextHolder {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getInstance() {
        return context != null ? context : AppContext.getApplication();
    }
}
