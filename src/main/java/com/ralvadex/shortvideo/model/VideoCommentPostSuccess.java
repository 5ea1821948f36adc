package com.ralvadex.shortvideo.model;

/** A comment was posted on a video; comentCount is the new total, -1 when unknown. */
public class VideoCommentPostSuccess {
    public long videoId;
    public int comentCount = -1;

    public VideoCommentPostSuccess(long videoId, int comentCount) {
        this.videoId = videoId;
        this.comentCount = comentCount;
    }
}
