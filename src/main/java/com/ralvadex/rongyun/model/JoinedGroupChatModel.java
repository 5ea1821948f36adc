package com.ralvadex.rongyun.model;

/** A group chat the signed-in user is in. */
public class JoinedGroupChatModel {
    private String groupId;
    private String groupName;
    private String groupLogo;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupLogo() {
        return groupLogo;
    }
}
