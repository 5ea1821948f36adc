package com.ralvadex.lib.player.ycplayer.model;

/**
 * What one play of a video came to: the video, where it stopped, its length, how long it was
 * watched (ms) and whether it started by itself.
 */
public class PlayResult {

    private final String videoId;
    private final int videoType;
    private final long currentPosition;
    private final long duration;
    private final long playLength;
    private final boolean autoPlay;

    public PlayResult(String videoId, int videoType, long currentPosition, long duration, long playLength,
                      boolean autoPlay) {
        this.videoId = videoId;
        this.videoType = videoType;
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.playLength = playLength;
        this.autoPlay = autoPlay;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getVideoType() {
        return videoType;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    /** Where playback stopped, ms. */
    public long getProgress() {
        return currentPosition;
    }

    public long getDuration() {
        return duration;
    }

    public long getPlayLength() {
        return playLength;
    }

    /** How long the video was watched, ms. */
    public long getViewlength() {
        return playLength;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
