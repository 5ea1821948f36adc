package com.ralvadex.msgcenter.model;

import java.util.List;

/**
 * One message of a message group as the server sends it; pos is where the list shows it.
 */
public class UserMessagesModel {

    public int userMsgId;
    public int msgGroup;
    public int msgType;
    public String content;
    public String urlText;
    public String urlSchema;
    public List<MsgImage> images;
    public String userName;
    public String userAvatar;
    public long createTime;
    public int unRead;
    /** 1 when the user has answered it. */
    public int replied;
    public transient int pos;

    /** The row type: MessageViewFactory builds the view for it. */
    public int getType() {
        return msgType;
    }

    public static class MsgImage {
        public String imageUrl;
    }
}
