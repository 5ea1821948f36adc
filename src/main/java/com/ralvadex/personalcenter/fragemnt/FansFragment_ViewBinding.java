/*
 * Connects FansFragment's list, refresh layout and root frame fields to views found by id in the
 * inflated layout, and clears them in unbind. The root frame is the view that the Loading overlay
 * is attached to. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;

public class FansFragment_ViewBinding<T extends FansFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FansFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        // The container found by R.id.root becomes mLayout, the frame where FansFragment attaches
        // its Loading overlay.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mLayout = null;

        this.target = null;
    }
}
