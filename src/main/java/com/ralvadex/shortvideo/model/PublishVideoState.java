package com.ralvadex.shortvideo.model;

import com.ralvadex.shortvideo.database.model.VideoData;

/** The outcome of publishing a recorded video: mStatus 0 published (with the video), 1 failed. */
public class PublishVideoState {
    private int mStatus;
    private VideoData data;

    public PublishVideoState(int status, VideoData data) {
        this.mStatus = status;
        this.data = data;
    }

    public int getmStatus() {
        return mStatus;
    }

    public VideoData getData() {
        return data;
    }
}
