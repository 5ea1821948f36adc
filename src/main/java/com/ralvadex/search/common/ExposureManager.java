package com.ralvadex.search.common;

import android.support.v4.app.Fragment;

import com.ralvadex.search.utils.ExposuredScrollListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The exposure listener of each result tab, so a tab coming into view reports the rows it shows.
 */
public class ExposureManager {

    private static final ExposureManager INSTANCE = new ExposureManager();

    private final Map<Fragment, ExposuredScrollListener> listeners = new WeakHashMap<>();

    public static ExposureManager getInstance() {
        return INSTANCE;
    }

    public void register(Fragment fragment, ExposuredScrollListener listener) {
        listeners.put(fragment, listener);
    }

    public void onFragmentVisible(Fragment fragment) {
        ExposuredScrollListener listener = listeners.get(fragment);
        if (listener != null) {
            listener.reportVisible();
        }
    }
}
