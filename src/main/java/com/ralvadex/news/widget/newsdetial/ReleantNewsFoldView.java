/*
 * A fixed row in the news detail list that forwards a tap anywhere on it to
 * NewsDetailCallback.onRelatedNewsClick. It inflates its layout into itself, pads 20dp left and
 * right, and sizes itself as a full-width RecyclerView row. The bound data is never read.
 * setDataToView only stores the callback, so taps do nothing until a non-null data item has been
 * bound.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class ReleantNewsFoldView extends LinearLayout implements View.OnClickListener, INewsDetailView {
    NewsDetailCallback listener;

    public ReleantNewsFoldView(Context context) {
        super(context);
        initView(context);
    }

    public ReleantNewsFoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReleantNewsFoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.news_detial_itemivew_new, this);
        ButterKnife.bind(this);
        // dp2pxFloat turns 20dp into pixels for the current screen density.
        this.setPadding(ResourceUtils.dp2pxFloat(20), 0, ResourceUtils.dp2pxFloat(20), 0);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            listener.onRelatedNewsClick();
        }
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsDetailCallback listener) {
        // Null data returns before the listener is stored, so any earlier callback stays in place.
        if (data == null) return;
        this.listener = listener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int colorStyle) {

    }
}
