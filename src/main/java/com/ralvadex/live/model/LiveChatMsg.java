package com.ralvadex.live.model;

/** A comment of a live stream: its id (ascending), the sender's name and the text. */
public class LiveChatMsg {
    public int barrageId;
    public String showName;
    public String text;
}
