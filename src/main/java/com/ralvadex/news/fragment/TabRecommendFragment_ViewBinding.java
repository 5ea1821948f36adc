/*
 * Connects TabRecommendFragment's root frame, recycler view, refresh layout and count view to
 * their ids in a given view, and nulls those fields again on unbind.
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
import com.ralvadex.news.widget.view.ToastSpokesManView;

public class TabRecommendFragment_ViewBinding<T extends TabRecommendFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabRecommendFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, throws an exception naming the field, so a
        // layout without one of these ids fails at bind time.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mRootLayout'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", NewsRefreshLayout.class);
        target.mRecommendCountTv = Utils.findRequiredViewAsType(source, R.id.recommendCountTv, "field 'mRecommendCountTv'", ToastSpokesManView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After unbind, each of the four fields is null, and fragment code that runs later has to
        // check them.
        target.mRootLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRecommendCountTv = null;

        this.target = null;
    }
}
