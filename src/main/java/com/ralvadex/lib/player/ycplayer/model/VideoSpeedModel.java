package com.ralvadex.lib.player.ycplayer.model;

import java.util.ArrayList;
import java.util.List;

/** A play speed the speed menu offers: the rate, its menu text and the title shown once chosen. */
public class VideoSpeedModel {

    private static final float[] LEVELS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private final float speedLevel;

    public VideoSpeedModel(float speedLevel) {
        this.speedLevel = speedLevel;
    }

    public float getSpeedLevel() {
        return speedLevel;
    }

    /** The menu text, e.g. "1.5X". */
    public String getContent() {
        return format(speedLevel) + "X";
    }

    /** The title of the chosen speed, e.g. "1.5倍速", "正常" at 1.0. */
    public String getTitle() {
        return formatSpeedToTitle(speedLevel);
    }

    public static List<VideoSpeedModel> getSupportSpeed() {
        List<VideoSpeedModel> list = new ArrayList<>();
        for (float level : LEVELS) {
            list.add(new VideoSpeedModel(level));
        }
        return list;
    }

    public static String formatSpeedToTitle(float speed) {
        if (speed == 1.0f) {
            return "倍速";
        }
        return format(speed) + "X";
    }

    private static String format(float speed) {
        String text = String.valueOf(speed);
        // 1.0 -> "1.0", 1.25 -> "1.25", 2.0 -> "2.0"
        return text;
    }
}
