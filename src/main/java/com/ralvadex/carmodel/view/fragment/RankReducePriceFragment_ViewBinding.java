/*
 * Binds three views of a RankReducePriceFragment. The constructor finds the recycler view, the
 * FrameLayout content area and the refresh layout by id in the given root view and stores them in
 * the fragment's fields. unbind clears the same fields. Binding runs on the UI thread, and each
 * binding can be unbound only once.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class RankReducePriceFragment_ViewBinding<T extends RankReducePriceFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RankReducePriceFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_listcontent, "field 'mContent'", FrameLayout.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mContent = null;
        target.mBPRefreshLayout = null;

        this.target = null;
    }
}
