/*
 * A text view that serves as a divider row in the news detail list, meeting INewsDetailView while
 * ignoring both data and theme, so its look comes only from XML attributes or what a caller sets
 * on it.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class DetailCommentDividerView extends AppCompatTextView implements INewsDetailView {

    public DetailCommentDividerView(Context context) {
        this(context, null);
    }

    public DetailCommentDividerView(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 rather than 0 as defStyleAttr, so both shorter constructors reach the
        // three-argument one with that value.
        this(context, attrs, -1);
    }

    public DetailCommentDividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setDataToView(int position, INewDetailData bean, NewsDetailCallback callback) {
    }

    @Override
    public void setViewTheme(int mode) {

    }

    @Override
    public View getView() {
        return this;
    }
}
