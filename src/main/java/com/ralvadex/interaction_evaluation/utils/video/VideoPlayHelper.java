package com.ralvadex.interaction_evaluation.utils.video;

import android.view.ViewGroup;

/**
 * The reviews list's inline video, as the list reaches it: the shared list player
 * (ListVideoPlayManager) playing into a row's container.
 */
public final class VideoPlayHelper {

    private VideoPlayHelper() {
    }

    /** The row playing now, or a negative value when none. */
    public static int getCurrentPosition() {
        ListVideoPlayManager manager = ListVideoPlayManager.getInstance();
        return manager.isPlayerEmpty() ? -1 : manager.getCurrentId();
    }

    public static boolean isVideoPlaying() {
        return ListVideoPlayManager.getInstance().isPlaying();
    }

    public static void play(ListVideoPlayManager.VideoType type, ViewGroup container, String url, int position,
                            ListVideoPlayManager.Position listPosition) {
        ListVideoPlayManager.getInstance().startPlay(type, container, url, position, listPosition);
    }

    public static void stop() {
        ListVideoPlayManager.getInstance().release();
    }
}
