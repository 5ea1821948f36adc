/*
 * Binds the three views of NewCloumnFragment's list layout, the list, refresh layout and root
 * frame, to its fields and clears them again. The constructor looks up each id in source and
 * checks its class, failing at once if a required view is missing or of another type. unbind nulls
 * those fields and its own target, so a second call throws.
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

public class NewCloumnFragment_ViewBinding<T extends NewCloumnFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NewCloumnFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mLayout = null;

        this.target = null;
    }
}
