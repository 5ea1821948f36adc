package com.ralvadex.msgcenter.model;

import com.ralvadex.rongyun.model.MsgChatWrapper;

/**
 * A message group (1 system, 2 interaction, 3 subscriptions, 4 activities) with its unread count
 * and newest message: a row of the message tab.
 */
public class UserUnreadMsg implements MsgChatWrapper {

    public int msgGroup;
    public String msgGroupName;
    public int unreadCount;
    public UserMessagesModel topMsg;

    @Override
    public int viewtype() {
        return 0;
    }

    @Override
    public Object data() {
        return this;
    }
}
