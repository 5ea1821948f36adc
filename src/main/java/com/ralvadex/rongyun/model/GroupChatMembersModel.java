package com.ralvadex.rongyun.model;

import java.util.List;

/** A page of a group's members and how many the group has. */
public class GroupChatMembersModel {
    public int total;
    public List<GroupChatMemberModel> list;
}
