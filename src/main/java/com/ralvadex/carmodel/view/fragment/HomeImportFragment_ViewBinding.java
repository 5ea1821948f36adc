/*
 * Binds and releases the five view fields of HomeImportFragment: the constructor looks each one up
 * by id in the inflated layout, and unbind sets them and the stored target to null.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class HomeImportFragment_ViewBinding<T extends HomeImportFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    protected T target;

    @UiThread
    public HomeImportFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing or the view has
        // another type, so the layout must contain all five ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_content, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mQuickIndexBar = Utils.findRequiredViewAsType(source, R.id.carmodel_index_bar, "field 'mQuickIndexBar'", QuickIndexBar.class);
        target.mLoadingParent = Utils.findRequiredViewAsType(source, R.id.carmodel_parent, "field 'mLoadingParent'", RelativeLayout.class);
        target.mFloatText = Utils.findRequiredViewAsType(source, R.id.carmodel_float_tip, "field 'mFloatText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because the first call cleared the target.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mQuickIndexBar = null;
        target.mLoadingParent = null;
        target.mFloatText = null;
        this.target = null;
    }
}
