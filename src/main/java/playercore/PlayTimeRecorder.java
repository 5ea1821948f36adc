package playercore;

import android.os.SystemClock;

/** Adds up the time a video is actually playing, between start and pause, until reset. */
public class PlayTimeRecorder {
    private long recorded;
    private long startedAt = -1;

    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (startedAt >= 0) {
            recorded += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public void reset() {
        recorded = 0;
        startedAt = -1;
    }

    /** The time played so far, ms, including a running stretch. */
    public long getRecordTime() {
        long running = startedAt >= 0 ? SystemClock.elapsedRealtime() - startedAt : 0;
        return recorded + running;
    }
}
