/*
 * Binds PointCpFragment's three view fields to views looked up by id in the inflated layout, and
 * clears them again in unbind.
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

public class PointCpFragment_ViewBinding<T extends PointCpFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PointCpFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type, naming the field in the message.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.cpRootLayout, "field 'mRootLayout'", FrameLayout.class);
        target.mSmartContainer = Utils.findRequiredViewAsType(source, R.id.smart_container, "field 'mSmartContainer'", BPRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cpRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        T target = this.target;
        // A second unbind throws, because target is cleared after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mSmartContainer = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
