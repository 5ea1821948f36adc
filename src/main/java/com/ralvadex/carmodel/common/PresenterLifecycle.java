/*
 * Callbacks a presenter implements; the base screens forward resume, pause and destroy to them.
 */
package com.ralvadex.carmodel.common;

public interface PresenterLifecycle {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
