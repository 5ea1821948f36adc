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
     * Set only by setPrepared(), which a subclass calls once its view exists. Cleared in
     * onDestroyView, so a visibility change between view teardown and recreation triggers no load.
     */
    protected boolean isPrepared;

    protected boolean dataLoaded;
    protected boolean userVisible;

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
        // Runs before a subclass can call setPrepared(), so a fragment that is already visible
        // loads here without the isPrepared check.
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
    private void lazyLoad() {
        if (dataLoaded) {
            refreshData();
        } else {
            dataLoaded = true;
            loadData();
        }
    }

    protected void onUserInvisible() {
    }

    protected abstract void initViews();

    protected abstract void loadData();

    protected abstract void refreshData();

}
