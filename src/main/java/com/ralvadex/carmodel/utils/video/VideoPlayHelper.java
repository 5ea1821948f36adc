package com.ralvadex.carmodel.utils.video;

import com.ralvadex.carmodel.widget.FilletFrameLayout;

public class VideoPlayHelper {
    public static int getCurrentIndex() {
        return 0;
    }

    public static boolean isPlaying() {
        return false;
    }

    public static void play(VideoType videoType, FilletFrameLayout filletFrameLayout, String arg2, int arg3, Position position) {
    }

    public static void stopPlayback() {
    }

    public static class VideoType {
    }

    public static class Position {
    }
}
