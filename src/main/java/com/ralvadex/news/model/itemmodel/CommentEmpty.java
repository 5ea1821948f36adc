/*
 * Detail-page row for an empty comment list, with view type 10. It keeps a CommentActivity
 * reference, returns null from generateView and leaves layout params untouched.
 */
package com.ralvadex.news.model.itemmodel;

import com.ralvadex.news.model.CommentActivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
/** The row shown when a detail page has no comments yet. */
public class CommentEmpty implements INewDetailData {
    public CommentActivity mCommentActivity;

    @Override
    public int getViewType() {
        return 10;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
