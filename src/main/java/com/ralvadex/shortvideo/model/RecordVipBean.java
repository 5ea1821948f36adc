package com.ralvadex.shortvideo.model;

/** Whether the user may record long videos, and how long. */
public class RecordVipBean {
    public boolean longVideo;
    public int maxSeconds;
}
