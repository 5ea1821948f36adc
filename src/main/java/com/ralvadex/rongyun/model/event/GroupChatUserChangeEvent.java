package com.ralvadex.rongyun.model.event;

/** A group's members or notice changed; notice is the new notice when it changed. */
public class GroupChatUserChangeEvent {
    public String groupId;
    public String notice;
}
