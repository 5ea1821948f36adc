package com.ralvadex.shortvideo.model;

/** A change of the user's state on a video (like, follow) that other pages follow. */
public class UserStatus {
    public enum Status {
        STATUS_PRAISE, STATUS_ATTENTION
    }

    public final Status status;
    public final UserEventData data;

    public UserStatus(Status status, UserEventData data) {
        this.status = status;
        this.data = data;
    }

    /** The video (or user) id, the new state and count. */
    public static class UserEventData {
        public final String id;
        public final boolean state;
        public final int count;

        public UserEventData(String id, boolean state, int count) {
            this.id = id;
            this.state = state;
            this.count = count;
        }
    }
}
