package com.ralvadex.libcommon.tools;

import android.content.Context;

/**
 * Context helpers.
 */
public final class ContextTools {

    private ContextTools() {
    }

    /** The application context of a page (or the context itself when it has none); null stays null. */
    public static Context of(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
