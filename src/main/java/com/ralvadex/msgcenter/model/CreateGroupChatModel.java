package com.ralvadex.msgcenter.model;

/**
 * A group chat just created: its chat id and the short id users search by.
 */
public class CreateGroupChatModel {
    public String groupId;
    public String shortId;
}
