/*
 * Holds fields only: topComment and list stay null and total stays 0 until assigned.
 */
package com.ralvadex.libcommon.commentsystem.been;

import java.util.List;

/**
 * 一条评论的详情(getreplylist):这条评论、回复总数与一页回复
 */
public class CommentDetailDataResponseBean {
    public CommonCommentBean topComment;
    public int total;
    public List<CommonCommentReplyBean> list;
}
