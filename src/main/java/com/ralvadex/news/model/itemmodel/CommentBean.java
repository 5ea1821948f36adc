package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;

/** A comment row of a detail page (the comment system's bean with the article it belongs to). */
public class CommentBean implements INewDetailData {
    public int productId;
    public String newsId;
    public String newsTitle;
    public String publishTime;
    public CommonCommentBean commonCommentBean;
    public boolean isAgreed;
    public int likeCount;

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
