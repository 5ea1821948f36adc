package com.ralvadex.rongyun.model;

/**
 * A row of the chat list: its view type (0 message group, 1 chat, 3 no chat yet) and its data.
 */
public interface MsgChatWrapper {

    int viewtype();

    Object data();
}
