/*
 * Holds the views a list shows in each of its states: loading, empty, error, loading more,
 * load-more failed and no more data. Each setter only stores its view and replaces any earlier
 * one.
 */
package com.ralvadex.carmodel.widget.multimodalitylist.inc;

import android.view.View;

public class StateViewsHolder {
    /**
     * Kept apart from loadingView, so either can be set without touching the other.
     */
    private View defaultLoadingView;
    private View emptyView;
    private View errorView;
    private View loadMoreFailedView;
    private View loadMoreView;
    private View loadingView;
    private View noMoreView;

    public void setDefaultLoadingView(View defaultLoadingView) {
        this.defaultLoadingView = defaultLoadingView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public void setLoadMoreFailedView(View loadMoreFailedView) {
        this.loadMoreFailedView = loadMoreFailedView;
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setNoMoreView(View noMoreView) {
        this.noMoreView = noMoreView;
    }
}
