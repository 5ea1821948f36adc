/*
 * Keeps the open search page in one static instance through a weak reference, so the page can
 * still be garbage collected. The last register call replaces the earlier one.
 */
package com.ralvadex.search.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows the search page that is open.
 */
public class SearchManager {

    private static final SearchManager INSTANCE = new SearchManager();

    private WeakReference<Activity> current = new WeakReference<>(null);

    public static SearchManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public Activity getCurrent() {
        // Returns null before any register call or once the page has been collected.
        return current.get();
    }
}
