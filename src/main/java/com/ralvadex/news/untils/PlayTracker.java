package com.ralvadex.news.untils;

import android.os.SystemClock;

/** How long a live room has been watched: started, paused and resumed with the page. */
public class PlayTracker {
    private long playedMs;
    private long startedAt = -1;

    public void start() {
        playedMs = 0;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void pause() {
        if (startedAt >= 0) {
            playedMs += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public void resume() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    /** Seconds watched. */
    public long getPlayTime() {
        long ms = playedMs + (startedAt >= 0 ? SystemClock.elapsedRealtime() - startedAt : 0);
        return ms / 1000;
    }
}
