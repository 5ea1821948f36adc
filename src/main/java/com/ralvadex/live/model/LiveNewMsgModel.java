package com.ralvadex.live.model;

/**
 * A message of a live room: a comment ("barrage"), the likes ("support"), the room's status
 * ("livestatus"), its visitors ("totalvisit"), a sign-in ("login").
 */
public class LiveNewMsgModel {
    public String type;
    public LiveChatMsg data;

    public LiveNewMsgModel(LiveChatMsg data) {
        this.data = data;
    }
}
