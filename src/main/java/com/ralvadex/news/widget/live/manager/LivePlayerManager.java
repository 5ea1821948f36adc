package com.ralvadex.news.widget.live.manager;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.LiveModel;

/**
 * The one player of the vertical live rooms (kept under "live" in the player library's manager,
 * where the room pages take it from) and the room page that answers for it.
 */
public class LivePlayerManager {
    public static final String KEY = "live";
    private static final LivePlayerManager INSTANCE = new LivePlayerManager();

    private YCVideoView videoView;
    private PlayerCallback playerCallback;

    public static LivePlayerManager getInstance() {
        return INSTANCE;
    }

    /** Makes the shared player once. */
    public void init() {
        if (videoView == null) {
            videoView = new YCVideoView(ResourceUtils.getContext());
            VideoViewManager.instance().add(videoView, KEY);
        }
    }

    public YCVideoView getVideoView() {
        return videoView;
    }

    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    /** Whether the room keeps playing when its page stops (it may float over other pages). */
    public boolean shouldKeepPlaying() {
        return LiveManager.getInstance().isFloatWindowAllowed() && playerCallback != null && playerCallback.canPlay();
    }

    public void release() {
        if (videoView != null) {
            videoView.release();
        }
    }

    /** The room page the shared player plays for. */
    public interface PlayerCallback {
        boolean canPlay();

        LiveModel getCurrentLive();

        void onPlayStart();

        void onPlayStop();

        /** The video's width to height, 0 when not known. */
        float getRatio();
    }
}
