package com.ralvadex.rongyun.model.event;

/** The user blocked or unblocked the other user of a private chat. */
public class UserBlockEvent {
    public String targetId;
    public boolean isBlocked;

    public UserBlockEvent(String targetId, boolean isBlocked) {
        this.targetId = targetId;
        this.isBlocked = isBlocked;
    }
}
