package com.ralvadex.news.model.itemmodel;

import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;

// news1-shell
public class CommentBean {
    public String productId;
    public String newsId;
    public String newsTitle;
    public String publishTime;
    public CommonCommentBean commonCommentBean;
    public boolean isAgreed;
    public int likeCount;

}
