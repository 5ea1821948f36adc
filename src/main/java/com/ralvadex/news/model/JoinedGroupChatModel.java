package com.ralvadex.news.model;

import java.io.Serializable;

/** A group chat the signed-in user has joined (any at all shows the chat entries in news). */
public class JoinedGroupChatModel implements Serializable {
    public String groupId;
    public String groupName;
    public String groupLogo;
}
