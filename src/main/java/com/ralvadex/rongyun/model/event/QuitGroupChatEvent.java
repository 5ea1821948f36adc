package com.ralvadex.rongyun.model.event;

/** The user left (or dissolved) the chat targetId. */
public class QuitGroupChatEvent {
    public boolean isGroup;
    public String targetId;
}
