/*
 * Defers a fragment's first data load until it is both visible to the user and has a view. The
 * first time both hold, loadData runs; every later time they hold, onReload runs instead.
 * Visibility changes come through setUserVisibleHint, and creating the view runs initView.
 * viewCreated is set only when a subclass calls markViewCreated and is cleared in onDestroyView.
 * dataLoaded is never reset, so a rebuilt view gets onReload.
 */
package com.ralvadex.news.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LazyFragment extends BaseNewsFragment {
    protected boolean userVisible;
    protected boolean viewCreated;
    protected boolean dataLoaded;

    public LazyFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            this.userVisible = true;
            this.onUserVisible();
        } else {
            this.userVisible = false;
            this.onUserInvisible();
        }

    }

    protected void onUserInvisible() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView();
        // Does not check viewCreated: a fragment that is already visible loads here even if
        // markViewCreated was never called.
        if (this.userVisible) {
            this.loadIfNeeded();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
    }

    /**
     * Returns without loading until a subclass has called markViewCreated.
     */
    protected void onUserVisible() {
        if (this.viewCreated) {
            this.loadIfNeeded();
        }

    }

    protected void markViewCreated() {
        this.viewCreated = true;
    }

    /**
     * For example, the first visible pass finds dataLoaded false, sets it and calls loadData.
     * Every later pass, including one after the view is rebuilt, calls onReload.
     */
    private void loadIfNeeded() {
        if (this.dataLoaded) {
            this.onReload();
        } else {
            this.dataLoaded = true;
            this.loadData();
        }

    }

    protected abstract void onReload();

    protected abstract void initView();

    protected abstract void loadData();
}
