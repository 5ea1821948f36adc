/*
 * Fallback item view that inflates a fixed layout and shows it whatever data it is given.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;

/**
 *
 * 默认
 */
public class ItemViewDefault extends LinearLayout implements NewsItemView {
    public ItemViewDefault(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewDefault(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewDefault(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_item_default, this, true);
    }

    /**
     * Binding does nothing: position, data and listener are all ignored, so the view looks the
     * same for every entry and has no click handling.
     */
    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {

    }

    @Override
    public View getView() {
        return this;
    }
}
