/*
 * Holds fields only: the lists stay null and the count stays 0 until assigned.
 */
package com.ralvadex.libcommon.commentsystem.been;

import java.util.List;

/**
 * 一页评论(gettoplist):评论总数、热门评论与最新评论
 */
public class CommentDataResponseBean {
    public int commentCount;
    public List<CommonCommentBean> hotList;
    public List<CommonCommentBean> list;
}
