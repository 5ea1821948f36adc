/*
 * A list row whose tap asks the listener to reload the feed and then sends an analytics event.
 * Construction inflates the layout and binds the root child. The binding class, not this view,
 * connects that child's clicks to onViewClicked. bindData only keeps the listener, so the row
 * shows the same content at every position.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;

/**
 * 刷新分隔栏
 */

public class ItemViewRefreshBar extends LinearLayout implements NewsItemView {

    private NewsItemListener listener;

    @BindView(R2.id.ll_root)
    RelativeLayout mLlRoot;

    public ItemViewRefreshBar(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewRefreshBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewRefreshBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_item_refresh_bar, this, true);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding after inflation attaches the root child's click handler that leads to
        // onViewClicked.
        ButterKnife.bind(this);
    }


    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener listener) {
        // The position and data are ignored; only the listener is needed to forward taps.
        this.listener = listener;
    }

    @OnClick(R2.id.ll_root)
    public void onViewClicked() {
        // Before bindData has supplied a listener, a tap neither refreshes nor sends the event.
        if (listener == null) {
            return;
        }
        listener.onRefresh();
        // The event is sent only after onRefresh has returned.
        AnalyticsTracker.create().setEvent("yuedufengexian").send();
    }

    @Override
    public View getView() {
        return this;
    }
}
