package com.ralvadex.live.model;

/** A comment that arrived while the stream is live. */
public class LiveNewMsgModel {
    public LiveChatMsg data;

    public LiveNewMsgModel(LiveChatMsg data) {
        this.data = data;
    }
}
