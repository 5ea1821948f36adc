package com.ralvadex.news.model.event;

import com.ralvadex.live.model.LiveChatMsg;

/** A comment of the live room to show over the landscape video. */
public class WatchLiveCommentAddEvent {
    public LiveChatMsg comment;

    public WatchLiveCommentAddEvent(LiveChatMsg comment) {
        this.comment = comment;
    }
}
