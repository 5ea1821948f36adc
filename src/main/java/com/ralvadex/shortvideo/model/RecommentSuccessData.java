package com.ralvadex.shortvideo.model;

/** A comment was posted on a video: its new comment count. */
public class RecommentSuccessData {
    public long mVideoId;
    public int mCommentCount;

    public RecommentSuccessData(long videoId, int commentCount) {
        this.mVideoId = videoId;
        this.mCommentCount = commentCount;
    }
}
