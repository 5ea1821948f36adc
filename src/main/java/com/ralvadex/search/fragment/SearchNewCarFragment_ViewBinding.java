/*
 * Binds SearchNewCarFragment's refresh layout and result list to views in its layout, and clears
 * them on unbind. The constructor looks up both required ids in the source view with a type check
 * and throws if either is missing. unbind nulls both fields and the target, so a second call
 * throws IllegalStateException.
 */
package com.ralvadex.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;

public class SearchNewCarFragment_ViewBinding<T extends SearchNewCarFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SearchNewCarFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshResult = Utils.findRequiredViewAsType(source, R.id.search_container_smart, "field 'refreshResult'", BPRefreshLayout.class);
        target.mRvResult = Utils.findRequiredViewAsType(source, R.id.search_rv_result, "field 'mRvResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshResult = null;
        target.mRvResult = null;

        this.target = null;
    }
}
