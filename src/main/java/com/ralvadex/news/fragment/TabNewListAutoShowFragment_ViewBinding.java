/*
 * Connects the auto-show fragment's root frame, refresh layout and recycler view to their ids in a
 * given view, and clears those fields again on unbind.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.NewsRefreshLayout;

public class TabNewListAutoShowFragment_ViewBinding<T extends TabNewListAutoShowFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabNewListAutoShowFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the view is missing or
        // has a different type, so a layout without one of these ids fails at bind time.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.autoshowRootLayout, "field 'mRootLayout'", FrameLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newAutoshowRefreshLayout, "field 'mRefreshLayout'", NewsRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.newAutoshowRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields is what the fragment's null checks on mRefreshLayout and
        // mRecyclerView depend on after the view is destroyed.
        target.mRootLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
