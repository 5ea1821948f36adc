/*
 * Title row for a detail page's comment section, with view type 13. It holds the title text, an
 * empty flag and a CommentActivity reference, and it builds no view of its own.
 */
package com.ralvadex.news.model.itemmodel;

import com.ralvadex.news.model.CommentActivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
/** The title row above a detail page's comments (hot or latest). */
public class DetailCommentTitleModel implements INewDetailData {
    public String title;
    /**
     * Marks that the section under this title has no comments.
     */
    public boolean isEmpty;
    public CommentActivity commentActivity;

    @Override
    public int getViewType() {
        return 13;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
