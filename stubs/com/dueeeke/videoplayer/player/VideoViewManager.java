// Stand-in for DKVideoPlayer's VideoViewManager: shared VideoViews by key and the mobile-network setting.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Map<String, VideoView> videoViews = new HashMap<>();
    /**
     * Starts false here; the library reads the starting value from its global config.
     */
    private boolean playOnMobileNetwork;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoView videoView, String key) {
        videoViews.put(key, videoView);
    }

    public VideoView get(String key) {
        return videoViews.get(key);
    }

    public boolean playOnMobileNetwork() {
        return playOnMobileNetwork;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }
}
