package com.ralvadex.rongyun.db.model;

import java.io.Serializable;

/** An operations item shown under a group's notice: its title, image and the link it opens. */
public class GroupChatImageBean implements Serializable {
    public String operationTitle;
    public String operationImgurl;
    public String operationJumpurl;
}
