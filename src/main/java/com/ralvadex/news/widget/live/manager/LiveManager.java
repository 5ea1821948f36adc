package com.ralvadex.news.widget.live.manager;

import android.app.Application;

import com.ralvadex.lib.player.ycplayer.YCVideoView;

import common.ConfigManager;

/**
 * The live rooms' shared state: whether a room page is in front (its player resumes with it), the
 * answer to the floating-window permission (1 allowed, -1 refused) and the status a room is at.
 */
public class LiveManager {
    public static final String KEY_FLOAT_WINDOW = "news_live_float_window_permission";
    private static final LiveManager INSTANCE = new LiveManager();

    private Application application;
    private boolean active;
    private int liveStatus;

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** While no room page is in front the rooms do not start playing. */
    public boolean isPlaybackSuspended() {
        return !active;
    }

    public void resume() {
        active = true;
        YCVideoView videoView = getVideoView();
        if (videoView != null && videoView.isInPlaybackState() && !videoView.isPlaying()) {
            videoView.resume();
        }
    }

    public void release() {
        active = false;
        LivePlayerManager.getInstance().release();
    }

    public YCVideoView getVideoView() {
        return LivePlayerManager.getInstance().getVideoView();
    }

    public void setFloatWindowPermission(int permission) {
        ConfigManager.put(KEY_FLOAT_WINDOW, permission);
    }

    public boolean isFloatWindowAllowed() {
        return ConfigManager.getInt(KEY_FLOAT_WINDOW, 0) == 1;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
