/*
 * Wires a SearchCarFragment's view fields to views in its inflated layout, and later clears them.
 * The constructor looks up each required id in the given source view, casts it to the expected
 * type and writes it straight into the fragment's field. unbind nulls those same five fields and
 * drops the target reference, so it can run only once per binding.
 */
package com.ralvadex.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.view.SearchCarHeaderView;

public class SearchCarFragment_ViewBinding<T extends SearchCarFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SearchCarFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and the error
        // message names the field.
        target.searchType = Utils.findRequiredViewAsType(source, R.id.search_type, "field 'searchType'", RecyclerView.class);
        target.searchContainerSmart = Utils.findRequiredViewAsType(source, R.id.search_container_smart, "field 'searchContainerSmart'", BPRefreshLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ViewGroup.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.search_car_header, "field 'mHeader'", SearchCarHeaderView.class);
        target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchType = null;
        target.searchContainerSmart = null;
        target.llBottom = null;
        target.mHeader = null;
        target.mViewShadow = null;

        this.target = null;
    }
}
