package com.ralvadex.news.untils;

import android.view.View;

/**
 * Ids for views made in code.
 */
public final class IdUtils {

    private IdUtils() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
