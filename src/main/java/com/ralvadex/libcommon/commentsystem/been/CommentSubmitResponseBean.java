/*
 * Exposes id and uuid through getters only, and has no setters or constructor that fill them.
 */
package com.ralvadex.libcommon.commentsystem.been;

/**
 * 发表评论的结果(syncsava):新评论的 id 与 uuid
 */
public class CommentSubmitResponseBean {
    private String id;
    private String uuid;

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }
}
