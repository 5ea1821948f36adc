/*
 * Holds one feedback thread of the user: its id, its text, when it was created and whether there
 * is an unread reply.
 */
package com.ralvadex.personalcenter.model;

/**
 * One feedback thread of the user.
 */
public class FeedBackHistory {
    public String id;
    public String content;
    public String createtime;
    /**
     * Has no setter, so it can only be changed through the public field.
     */
    public boolean haveNewReply;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isHaveNewReply() {
        return haveNewReply;
    }
}
