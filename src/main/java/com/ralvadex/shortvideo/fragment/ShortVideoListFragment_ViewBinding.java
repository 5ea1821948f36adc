/*
 * Binds ShortVideoListFragment's recycler view, refresh layout and loading container from the
 * inflated view into its fields, and clears them again in unbind. Each lookup throws if its id is
 * missing from the layout, so the fragment never sees a null field after binding.
 */
package com.ralvadex.shortvideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.R;

public class ShortVideoListFragment_ViewBinding<T extends ShortVideoListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ShortVideoListFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.rl_id, "field 'mRecyleview'", RecyclerView.class);
        target.mYcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bp_refresh, "field 'mYcRefreshLayout'", BPRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.interaction_person_loading_view, "field 'loadingView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // The target is nulled at the end, so a second unbind throws here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRecyleview = null;
        t.mYcRefreshLayout = null;
        t.loadingView = null;
        this.target = null;
    }
}
