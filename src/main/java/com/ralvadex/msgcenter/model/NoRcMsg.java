package com.ralvadex.msgcenter.model;

import com.ralvadex.rongyun.model.MsgChatWrapper;

/**
 * The row shown when the user has no chat yet; it leads to the car-model group chats.
 */
public class NoRcMsg implements MsgChatWrapper {

    @Override
    public int viewtype() {
        return 3;
    }

    @Override
    public Object data() {
        return this;
    }
}
