package com.ralvadex.live.model;

/** Whether the host may push the stream now, and why not. */
public class LivePushState {
    public boolean canPush;
    public String message;
}
