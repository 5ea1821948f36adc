package com.ralvadex.lib.player.core;

/**
 * Told by a live player view how its video goes: prepared, started, paused, done, failed. The
 * view reports under the first names; a page may hear them under the second.
 */
public interface VideoEventListener {

    default void onPlayPrepared() {
        onPrepared();
    }

    default void onPlayComplete(boolean fromUser) {
        onComplete();
    }

    default void onPlayError() {
        onError(false);
    }

    default void onPrepared() {
    }

    default void onComplete() {
    }

    /** isWifi: the network the failure happened on. */
    default void onError(boolean isWifi) {
    }

    default void onPlayStart() {
    }

    default void onPlayPause() {
    }
}
