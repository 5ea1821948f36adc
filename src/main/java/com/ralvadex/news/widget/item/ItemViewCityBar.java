/*
 * Renders a full-width city bar row in the feed; tapping tvCity opens the city selector. bindData
 * only keeps the listener and ignores the position and data, so the row looks the same for every
 * item.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.LoginHelper;

public class ItemViewCityBar extends LinearLayout implements NewsItemView {

    /**
     * Kept from construction for the Activity cast in onViewClicked, which fails if the view was
     * built with a non-Activity context.
     */
    private Context context;
    private NewsItemListener listener;

    public ItemViewCityBar(Context context) {
        super(context);
        init(context);
    }

    public ItemViewCityBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewCityBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_city_bar, this, true);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        // Binding after inflation lets ButterKnife attach onViewClicked to the tvCity view that is
        // now present.
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView() {
        return this;
    }

    @OnClick(R.id.tvCity)
    public void onViewClicked() {
        LoginHelper.openCitySelector((Activity) context);
    }
}
