/*
 * Base for pager pages that load data only once they are visible. setUserVisibleHint records
 * visibility, and when the page is shown it loads if a subclass has called markPrepared.
 * onViewCreated calls initViews and loads if the page is already visible. onDestroyView clears
 * isPrepared.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.personalcenter.base.BasePersonCenterFragment;

public abstract class LazyFragment extends BasePersonCenterFragment {

    protected boolean isVisibleToUser;
    protected boolean isDataLoaded;
    protected boolean isPrepared;

    /**
     * when use viewpager, received to load data
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onVisibleLoad();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    protected void onVisibleLoad(){
        if (isPrepared) {
            loadData();
        }
    }

    protected void markPrepared() {
        isPrepared = true;
    }

    protected abstract void initViews();

    protected abstract void fetchData();

    /**
     * The first load calls fetchData and later loads call refreshData. isDataLoaded is not reset
     * in this class, so a recreated view refreshes instead of fetching.
     */
    private void loadData() {
        if (isDataLoaded) {
            refreshData();
        } else {
            isDataLoaded = true;
            fetchData();
        }
    }

    protected abstract void refreshData();

    /**
     * Empty hook for subclasses, called whenever the page becomes hidden.
     */
    protected void onInvisible() {

    }
}
