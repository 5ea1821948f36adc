package com.ralvadex.rongyun.model;

/**
 * A chat of the signed-in user (a private chat or a group chat) as the chat list shows it.
 */
public class ConversationModel implements MsgChatWrapper {

    public String targetId;
    public boolean isGroup;
    public String userName;
    public String userPic;
    public String lastMessage;
    public String lastTime;
    public String unreadMessageCount;

    @Override
    public int viewtype() {
        return 1;
    }

    @Override
    public Object data() {
        return this;
    }
}
