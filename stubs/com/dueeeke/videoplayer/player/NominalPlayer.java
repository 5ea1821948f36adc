// Part of the DKVideoPlayer stand-in: the default player, which plays a nominal video (decodes nothing).
package com.dueeeke.videoplayer.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Map;

/**
 * A video renderer is a device, so this player fetches nothing: every source plays as a video of
 * DURATION_MS. It reports prepared, rendering start (info 3) on the first start, and completion at
 * the end, on the main thread.
 */
class NominalPlayer extends AbstractPlayer {
    static final long DURATION_MS = 60000;
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private boolean prepared;
    private boolean playing;
    private boolean renderingStarted;
    private long position;
    private long startedAt;
    private float speed = 1f;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = DURATION_MS;
            playing = false;
            if (mPlayerEventListener != null) {
                mPlayerEventListener.onCompletion();
            }
        }
    };

    /**
     * Does nothing here, whereas the library's players create their native media player in
     * initPlayer.
     */
    @Override
    public void initPlayer() {
    }

    /**
     * Keeps only the path and ignores headers, which the library's players pass on with the
     * request.
     */
    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        this.path = path;
    }

    /**
     * Fails only for a null path; any other string prepares, since nothing is fetched or decoded.
     */
    @Override
    public void prepareAsync() {
        if (path == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPlayerEventListener != null) {
                        mPlayerEventListener.onError();
                    }
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (mPlayerEventListener != null) {
                    mPlayerEventListener.onPrepared();
                }
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= DURATION_MS) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, (long) ((DURATION_MS - position) / speed));
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPlayerEventListener != null) {
                        mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        renderingStarted = false;
        position = 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long time) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(time, DURATION_MS));
        if (wasPlaying) {
            start();
        }
    }

    @Override
    public void release() {
        reset();
        mPlayerEventListener = null;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long played = (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return Math.min(DURATION_MS, position + played);
    }

    @Override
    public long getDuration() {
        return prepared ? DURATION_MS : 0;
    }

    /**
     * A fixed 100 once prepared, whereas a streaming player reports how much it has really
     * buffered.
     */
    @Override
    public int getBufferedPercentage() {
        return prepared ? 100 : 0;
    }

    @Override
    public void setSpeed(float speed) {
        boolean wasPlaying = playing;
        pause();
        this.speed = speed;
        if (wasPlaying) {
            start();
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }
}
