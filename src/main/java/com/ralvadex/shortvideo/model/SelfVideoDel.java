package com.ralvadex.shortvideo.model;

/** The user deleted one of their videos (its id and its place in the list it came from). */
public class SelfVideoDel {
    public long mVideoId;
    public int mVideoPos;
}
