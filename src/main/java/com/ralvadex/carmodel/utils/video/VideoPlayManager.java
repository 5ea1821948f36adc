package com.ralvadex.carmodel.utils.video;

import android.view.ViewGroup;

import com.ralvadex.lib.player.list.ListVideoPlayManager;

/**
 * The review list's inline video player: the shared list player (ListVideoPlayManager) playing
 * into a row's container, as VideoPlayHelper does for the summary list.
 */
public class VideoPlayManager {
    /** The row playing now, or -1. */
    public static int getPlayingPosition() {
        return VideoPlayHelper.getCurrentIndex();
    }

    public static boolean isPlaying() {
        return VideoPlayHelper.isPlaying();
    }

    public static void play(ListVideoPlayManager.VideoType videoType, ViewGroup container, String videoUrl, int index,
                            ListVideoPlayManager.Position position) {
        VideoPlayHelper.play(videoType, container, videoUrl, index, position);
    }

    public static void stop() {
        VideoPlayHelper.stopPlayback();
    }
}
