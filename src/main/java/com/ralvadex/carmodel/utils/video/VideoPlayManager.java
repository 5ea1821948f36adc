package com.ralvadex.carmodel.utils.video;

import android.view.ViewGroup;

/**
 * The reviews list's inline player: the list player (ListVideoPlayManager) called statically.
 */
public class VideoPlayManager {
    public static int getPlayingPosition() {
        return ListVideoPlayManager.getInstance().getPlayPosition();
    }

    public static boolean isPlaying() {
        return ListVideoPlayManager.getInstance().isPlaying();
    }

    public static void play(ListVideoPlayManager.VideoType videoType, ViewGroup container, String videoUrl, int index,
                            ListVideoPlayManager.Position position) {
        ListVideoPlayManager.getInstance().play(videoType, container, videoUrl, index, position);
    }

    public static void stop() {
        ListVideoPlayManager.getInstance().release();
    }
}
