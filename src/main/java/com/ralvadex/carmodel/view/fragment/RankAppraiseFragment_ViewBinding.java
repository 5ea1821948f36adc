/*
 * ButterKnife binding for RankAppraiseFragment. The constructor finds the recycler view, refresh
 * layout and list container by id in the inflated view and assigns them to the fragment's fields.
 * unbind nulls those fields and drops the target reference.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class RankAppraiseFragment_ViewBinding<T extends RankAppraiseFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RankAppraiseFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong class, and its message names the quoted field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mFlListcontent = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_listcontent, "field 'mFlListcontent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mRecyclerView = null;
            target.mBPRefreshLayout = null;
            target.mFlListcontent = null;
            this.target = null;
        }
    }
}
