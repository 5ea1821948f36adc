package com.ralvadex.personalcenter.model;

/**
 * A user change heard from the app as a bundle event (payload {"eventCode":n}): 2, 3, 4 and 11 change what the personal tab shows.
 */
public class UserEvent {
    public int eventCode;
    /** What happened, e.g. "changeNickNameSuccess". */
    public String eventName;

    public UserEvent() {
    }

    public UserEvent(int eventCode, String eventName) {
        this.eventCode = eventCode;
        this.eventName = eventName;
    }
}
