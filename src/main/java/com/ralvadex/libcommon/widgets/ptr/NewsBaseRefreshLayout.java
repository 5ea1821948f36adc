package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh layout of the news lists: a SmartRefreshLayout that sets up its own header and
 * footer (setupRefresh), with switches under the names the news lists use.
 */
public abstract class NewsBaseRefreshLayout extends SmartRefreshLayout {

    public NewsBaseRefreshLayout(Context context) {
        super(context);
    }

    public NewsBaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsBaseRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the header, the footer and how the list may be pulled. */
    public abstract void setupRefresh();

    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadmore(enabled);
    }

    public void setFooterEnabled(boolean enabled) {
        setEnableLoadmore(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnableRefresh(enabled);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        setEnableRefresh(enabled);
    }

    public void setHeaderEnabled(boolean enabled) {
        setEnableRefresh(enabled);
    }

    public void setOverScrollEnabled(boolean enabled) {
        setEnableOverScrollBounce(enabled);
    }

    public void setAutoLoadMoreEnabled(boolean enabled) {
        setEnableAutoLoadmore(enabled);
    }

    public void setLoadMoreFinished(boolean finished) {
        setLoadmoreFinished(finished);
    }

    public void setRefreshCallback(OnRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void finishRefreshing() {
        finishRefresh();
    }

    public void finishLoading() {
        finishLoadmore();
    }

    public void finishLoadMore() {
        finishLoadmore();
    }

    public void showNoMoreData() {
        finishLoadmoreWithNoMoreData();
    }
}
