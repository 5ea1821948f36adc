/*
 * Binds the recycler view, the refresh layout and the loading frame of TaoCheScreenCarFragment's
 * layout into its fields, and nulls them in unbind. Each binding can be unbound only once.
 */
package com.ralvadex.taoche.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.taoche.R;

public class TaoCheScreenCarFragment_ViewBinding<T extends TaoCheScreenCarFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TaoCheScreenCarFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class; the field name in
        // quotes is used in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_rlv, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_refresh_layout, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null after the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mFlLoading = null;

        this.target = null;
    }
}
