/*
 * Binds four views of NewsDetailFragment's layout to its fields: the root frame, list, refresh
 * layout and message view. The constructor looks up each id in source and checks its class,
 * failing at once if a required view is missing or of another type. unbind sets all four fields to
 * null and then drops its own target, so the fragment's view references go away together.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.NewsMessageView;

public class NewsDetailFragment_ViewBinding<T extends NewsDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NewsDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootLayout'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'mMessageView'", NewsMessageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the target was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mMessageView = null;

        this.target = null;
    }
}
