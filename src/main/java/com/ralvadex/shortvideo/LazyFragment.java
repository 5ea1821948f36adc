package com.ralvadex.shortvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.shortvideo.base.InteractionFragment;

/**
 * Fragment 懒加载封装
 */

public abstract class LazyFragment extends InteractionFragment {

    /**
     * Set once the view exists (onViewCreated, or setPrepared()). Cleared in onDestroyView, so a
     * visibility change between view teardown and recreation triggers no load.
     */
    protected boolean isPrepared;

    protected boolean dataLoaded;
    protected boolean userVisible;
    /** Set by subclasses once their view is inflated. */
    protected boolean viewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super instead of using the argument, so userVisible always
        // matches what Fragment stores.
        if (getUserVisibleHint()) {
            userVisible = true;
            loadIfPrepared();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The view exists: a later visibility change loads (or refreshes) through loadIfPrepared.
        isPrepared = true;
        if (userVisible) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    protected void loadIfPrepared() {
        if (isPrepared) {
            lazyLoad();
        }
    }

    protected void setPrepared() {
        this.isPrepared = true;
    }

    /**
     * First call loads and later calls refresh. dataLoaded is never reset, so a recreated view
     * gets refreshData(), not loadData().
     */
    protected void lazyLoad() {
        if (dataLoaded) {
            refreshData();
        } else {
            dataLoaded = true;
            loadData();
        }
    }

    protected void onUserInvisible() {
    }

    /** Sets up the views; by default initData. */
    protected void initViews() {
        initData();
    }

    public void initData() {
    }

    protected abstract void loadData();

    /** Shown again after the first load; by default reloadIfEmpty. */
    protected void refreshData() {
        reloadIfEmpty();
    }

    protected void reloadIfEmpty() {
    }

}
