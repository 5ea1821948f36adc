package com.ralvadex.lib.player.core;

import android.view.MotionEvent;
import android.widget.MediaController;

/** The controls over an ijk video: loading, error and replay states, gestures. */
public interface PlayerStateView {

    void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer);

    void release();

    void showError();

    void showLoading();

    void hideLoading();

    void showReplay();

    void setGestueEnable(boolean enable);

    boolean onGestureTouch(MotionEvent event);

    void setBottomControllerEnable(boolean enabled);

    void disableControls();

    /** The player started, paused, resumed, stopped or is buffering (controls that follow it). */
    default void onStart() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default void onBufferingUpdate() {
    }

    default void stopProgressUpdates() {
    }
}
