package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

/** The group chats a user (an author) runs, shown from the author's page. */
public class ChatInfo implements Serializable {
    public List<ChatInfoList> groupInfoList;

    /** One group chat. */
    public static class ChatInfoList implements Serializable {
        public String groupId;
        public String groupName;
        public String groupLogo;
        /** Members in the group. */
        public int totalCount;
    }
}
