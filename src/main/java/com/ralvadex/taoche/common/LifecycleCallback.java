package com.ralvadex.taoche.common;

/**
 * Lifecycle of the screen a presenter serves.
 */
public interface LifecycleCallback {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
