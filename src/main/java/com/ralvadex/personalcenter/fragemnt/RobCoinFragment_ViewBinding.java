/*
 * Attaches the welfare page's list, refresh layout and root frame to RobCoinFragment's fields.
 * Each one is looked up by id in the inflated view and cast, and the lookup fails if a view is
 * missing. unbind clears the fields again and throws if it is called a second time.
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

public class RobCoinFragment_ViewBinding<T extends RobCoinFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RobCoinFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mRootView'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so repeating it fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRootView = null;

        this.target = null;
    }
}
