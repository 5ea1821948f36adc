/*
 * Binds three required views from a layout into a fragment's fields and clears them on unbind. The
 * constructor looks up each view by id and casts it to the field's type. A missing or mistyped
 * view fails right away in the constructor, not later at first use.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;

public class InteraciontQustionRepleyFragment_ViewBinding<T extends InteraciontQustionRepleyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InteraciontQustionRepleyFragment_ViewBinding(T target, View view) {
        this.target = target;

        target.mRlReplay = Utils.findRequiredViewAsType(view, R.id.rl_ask, "field 'mRlReplay'", RecyclerView.class);
        target.mYcRefreshLayout = Utils.findRequiredViewAsType(view, R.id.bp_refresh, "field 'mYcRefreshLayout'", BPRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(view, R.id.interaction_qa_loading_view, "field 'loadingView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of this method, so a second unbind throws here instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlReplay = null;
        target.mYcRefreshLayout = null;
        target.loadingView = null;

        this.target = null;
    }
}
