/*
 * Defers a fragment's first load until its view is ready and it is user-visible, and turns later
 * visibility into refreshes. setUserVisibleHint and onViewCreated both lead to loadLazily,
 * whichever comes last. Subclasses must call markViewReady during initView, or nothing ever loads.
 * hasLoaded is not reset in onDestroyView, so after the view is recreated refreshData runs instead
 * of loadData.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import core.BasePresenter;

import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;

public abstract class LazyFragment<T extends BasePresenter> extends BaseInteractionFragment<T> {

    protected boolean visible;
    protected boolean viewReady;
    protected boolean hasLoaded;

    protected abstract void initView();

    protected abstract void loadData();

    protected abstract void refreshData();

    protected void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            visible = true;
            onBecomeVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Covers a fragment that became visible before its view existed, when onBecomeVisible had
        // skipped the load.
        if (visible && viewReady) {
            loadLazily();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visibility changes before the next initView do not start loads without a
        // view.
        viewReady = false;
    }

    protected void onBecomeVisible() {
        if (viewReady) {
            loadLazily();
        }
    }

    protected void markViewReady() {
        viewReady = true;
    }

    // first call loads, later calls refresh
    private void loadLazily() {
        // loadLazily sets hasLoaded before loadData runs, so a second call made while loadData is
        // running goes to refreshData.
        if (hasLoaded) {
            refreshData();
        } else {
            hasLoaded = true;
            loadData();
        }
    }

}
