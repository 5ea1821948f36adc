package com.ralvadex.carmodel.utils.video;

import android.view.ViewGroup;

import com.ralvadex.lib.player.list.ListVideoPlayManager;

/**
 * The car-model lists' inline video player, as the list pages reach it: the shared list player
 * (ListVideoPlayManager) playing into a row's container.
 */
public final class VideoPlayHelper {

    private VideoPlayHelper() {
    }

    /** The row playing now, or -1. */
    public static int getCurrentIndex() {
        return ListVideoPlayManager.getInstance().getCurrentIndex();
    }

    public static boolean isPlaying() {
        return ListVideoPlayManager.getInstance().isPlaying();
    }

    public static void play(ListVideoPlayManager.VideoType videoType, ViewGroup container, String videoUrl, int index,
                            ListVideoPlayManager.Position position) {
        ListVideoPlayManager.getInstance().playVideo(videoType, container, videoUrl, index, position);
    }

    public static void stopPlayback() {
        ListVideoPlayManager.getInstance().release();
    }
}
