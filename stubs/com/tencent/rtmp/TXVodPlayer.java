// Stand-in for Tencent LiteAV's TXVodPlayer: goes through the play events of a nominal video (decodes and renders nothing).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * A video renderer is a device, so no media is fetched: every URL plays as a video of
 * NOMINAL_DURATION seconds. startPlay reports PLAY_EVT_VOD_PLAY_PREPARED and, with auto play, the
 * first frame and PLAY_EVT_PLAY_BEGIN; while playing, PLAY_EVT_PLAY_PROGRESS comes every
 * PROGRESS_INTERVAL_MS and PLAY_EVT_PLAY_END at the end. Events reach the listener on the main
 * thread.
 */
public class TXVodPlayer {
    public static final float NOMINAL_DURATION = 60f;
    static final long PROGRESS_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private String url;
    private boolean autoPlay = true;
    private boolean prepared;
    private boolean playing;
    private boolean mute;
    private boolean hardwareDecode;
    private int renderMode;
    private int bitrateIndex = -1;
    private float rate = 1.0f;
    private float startTime;
    private float position;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = Math.min(NOMINAL_DURATION, position + rate * PROGRESS_INTERVAL_MS / 1000f);
            sendProgress();
            if (position >= NOMINAL_DURATION) {
                playing = false;
                send(TXLiveConstants.PLAY_EVT_PLAY_END, "play end");
            } else {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    /** Where the next startPlay begins, in seconds. */
    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    /** Returns 0 when playback starts, -1 for an empty URL. */
    public int startPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        stopPlay(false);
        url = playUrl;
        position = Math.max(0, Math.min(startTime, NOMINAL_DURATION));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (url == null) {
                    return;
                }
                prepared = true;
                send(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, "prepared");
                if (autoPlay && url != null && !playing) {
                    begin();
                }
            }
        });
        return 0;
    }

    /** Stops without an end event; returns 0. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        prepared = false;
        playing = false;
        return 0;
    }

    public void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (prepared && !playing && position < NOMINAL_DURATION) {
            begin();
        }
    }

    public void seek(float seconds) {
        if (url == null) {
            return;
        }
        position = Math.max(0, Math.min(seconds, NOMINAL_DURATION));
        sendProgress();
    }

    public void seek(int seconds) {
        seek((float) seconds);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds played. */
    public float getCurrentPlaybackTime() {
        return position;
    }

    /** Seconds, once prepared. */
    public float getDuration() {
        return prepared ? NOMINAL_DURATION : 0;
    }

    /** A nominal video has a single bitrate, so there is no list to choose from. */
    public ArrayList<TXBitrateItem> getSupportedBitrates() {
        return new ArrayList<>();
    }

    public void setBitrateIndex(int index) {
        bitrateIndex = index;
    }

    private void begin() {
        playing = true;
        send(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
        send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
    }

    private void sendProgress() {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_MSG, "progress");
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) (position * 1000));
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) (NOMINAL_DURATION * 1000));
        if (listener != null) {
            listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
        }
    }

    private void send(int event, String message) {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_MSG, message);
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
