package com.ralvadex.lib.player.core;

/** Told how a video's playback goes: ready, finished, or nothing to play. */
public interface PlaybackStateListener {
    void onPrepared();

    void onPlayComplete(boolean byUser);

    void onVideoUnavailable();
}
