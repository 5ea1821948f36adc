/*
 * Generated view binding that fills the fragment's three bound fields from the inflated layout and
 * clears them on unbind.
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

public class TabNewAutoShowListFragment_ViewBinding<T extends TabNewAutoShowListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabNewAutoShowListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when a view is missing or has the
        // wrong type, naming the field in the message.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.autoshowRootLayout, "field 'mRootLayout'", FrameLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newAutoshowRefreshLayout, "field 'mRefreshLayout'", NewsRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.newAutoshowRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
