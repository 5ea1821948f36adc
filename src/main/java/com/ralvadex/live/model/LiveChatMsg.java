package com.ralvadex.live.model;

/**
 * A comment of a live stream: its id (ascending), the sender's name and the text; as a live
 * room's message also its sender's id, the room's status (1 started, 3 over) and counts (likes in
 * total, visitors in count).
 */
public class LiveChatMsg {
    public int barrageId;
    public String showName;
    public String text;
    public String id;
    public int userId;
    public int status;
    public int total;
    public int count;
}
