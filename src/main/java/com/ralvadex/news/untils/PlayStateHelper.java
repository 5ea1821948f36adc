package com.ralvadex.news.untils;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.ralvadex.libcommon.tools.NetworkUtils;

/** Whether a video starts by itself: on Wi-Fi, or on a mobile network the user allowed. */
public final class PlayStateHelper {

    private PlayStateHelper() {
    }

    public static boolean isAutoPlay(PlayNetworkChecker.NetworkCheckCallback callback, int netState) {
        return netState == NetworkUtils.TYPE_WIFI || VideoViewManager.instance().playOnMobileNetwork();
    }
}
