package com.ralvadex.news.model.event;

import com.ralvadex.live.model.LiveChatMsg;

// news1-shell
public class WatchLiveCommentAddEvent {
    public LiveChatMsg comment;

}
