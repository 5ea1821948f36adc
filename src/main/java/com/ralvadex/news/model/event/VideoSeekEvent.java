package com.ralvadex.news.model.event;

/**
 * Posted when a video page closes: the video and the second it stopped at, so a list that played it
 * before resumes there. The personal homepage posts one at 0 when it was opened from a video.
 */
public class VideoSeekEvent {
    /** Position in seconds. */
    public float seek;
    public boolean finish;
    public String videoId;

    public VideoSeekEvent() {
    }

    public VideoSeekEvent(float seek) {
        this.seek = seek;
    }

    public VideoSeekEvent setSeek(float seek) {
        this.seek = seek;
        return this;
    }

    public VideoSeekEvent setFinish(boolean finish) {
        this.finish = finish;
        return this;
    }

    public VideoSeekEvent setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public float getSeek() {
        return seek;
    }

    public boolean isFinish() {
        return finish;
    }

    public String getVideoId() {
        return videoId;
    }
}
