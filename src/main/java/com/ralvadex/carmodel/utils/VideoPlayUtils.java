/*
 * Static shortcuts to the shared ListVideoPlayManager instance for pausing, querying the playing
 * state and current index, and releasing list video playback; play does not touch the manager.
 */
package com.ralvadex.carmodel.utils;

import android.view.ViewGroup;

import com.ralvadex.lib.player.list.ListVideoPlayManager;

public class VideoPlayUtils {

    public static void play(ListVideoPlayManager.VideoType videoType, ViewGroup view, String playUrl, int height, ListVideoPlayManager.Position position) {
        // No-op.
    }

    public static void pause() {
        ListVideoPlayManager.getInstance().pausePlayback();
    }

    public static boolean isPlaying() {
        return ListVideoPlayManager.getInstance().isPlaying();
    }

    public static int getVideoPosition() {
        return ListVideoPlayManager.getInstance().getCurrentIndex();
    }

    public static void cleanVideoView() {
        ListVideoPlayManager.getInstance().release();
    }
}
