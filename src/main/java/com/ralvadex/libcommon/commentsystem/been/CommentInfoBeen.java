/*
 * Plain data holder that adds public fields to the base comment fields: a title, counts, author
 * details and the isDing and isCollect flags.
 */
package com.ralvadex.libcommon.commentsystem.been;

/**
 * 是否关注、点赞、收藏状态
 */
public class CommentInfoBeen extends CommentBaseBeen {

    public String title;
    public int ding;

    public int uid;
    public String userName;
    public boolean isDing;
    public boolean isCollect;
    public String avatarpath;
    public String followType;
    public int masterbrandid;
    public String serialName;
    public int postCount;
    public int showVip;
    public int technician;

}
