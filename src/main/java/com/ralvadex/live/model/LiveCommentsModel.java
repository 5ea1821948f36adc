package com.ralvadex.live.model;

import java.util.List;

/** A page of a live stream's comments, newest first. */
public class LiveCommentsModel {
    public List<LiveChatMsg> common;
}
