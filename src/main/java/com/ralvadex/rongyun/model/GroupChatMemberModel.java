package com.ralvadex.rongyun.model;

import java.io.Serializable;

/**
 * A member of a group chat (user id, chat id, admin, the user's name and avatar); the "+" and "-"
 * tiles of the group page are members marked isAdd / isSubtract, isChecked is the user's pick in
 * the member list.
 */
public class GroupChatMemberModel implements Serializable {
    public int userId;
    /** The member's id in the chat (the IM user id). */
    public String rongId;
    public boolean admin;
    public UserInfo userInfo;

    public transient boolean isAdd;
    public transient boolean isSubtract;
    public transient boolean isChecked;

    public static class UserInfo implements Serializable {
        public String showName;
        public String avatarPath;
    }
}
