package com.ralvadex.personalcenter.model;

/**
 * One feedback thread of the user.
 */
public class FeedBackHistory {
    public int id;
    public String content;
    public String createtime;
    public boolean haveNewReply;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isHaveNewReply() {
        return haveNewReply;
    }
}
