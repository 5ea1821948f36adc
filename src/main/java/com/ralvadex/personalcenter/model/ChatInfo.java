package com.ralvadex.personalcenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * The group chats a user runs (shown on the homepage and in the chat list).
 */
public class ChatInfo implements Serializable {
    public List<ChatInfoList> groupInfoList;

    /**
     * One group chat: id, name, logo and member count.
     */
    public static class ChatInfoList implements Serializable {
        public String groupId;
        public String groupName;
        public String groupLogo;
        public int totalCount;
    }
}
