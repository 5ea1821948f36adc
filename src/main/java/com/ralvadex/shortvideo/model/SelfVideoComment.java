package com.ralvadex.shortvideo.model;

/** The comment button of a video was tapped: open its comments. */
public class SelfVideoComment {
    public long mVideoId;
    public int mCommentNumber;

    public SelfVideoComment(long videoId, int commentNumber) {
        this.mVideoId = videoId;
        this.mCommentNumber = commentNumber;
    }
}
