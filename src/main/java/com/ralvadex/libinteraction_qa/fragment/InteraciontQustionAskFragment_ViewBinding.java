/*
 * ButterKnife view binding that fills the fragment's three bound fields from the inflated view by
 * ID and clears them again on unbind.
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

public class InteraciontQustionAskFragment_ViewBinding<T extends InteraciontQustionAskFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its view is missing or has the wrong type; the quoted field name is
     * used in that error message.
     */
    @UiThread
    public InteraciontQustionAskFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRlAsk = Utils.findRequiredViewAsType(source, R.id.rl_ask, "field 'mRlAsk'", RecyclerView.class);
        target.mYcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bp_refresh, "field 'mYcRefreshLayout'", BPRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.interaction_qa_loading_view, "field 'loadingView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is cleared at the end of the first. Nulling the
        // fields keeps the fragment from holding on to the destroyed views.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlAsk = null;
        target.mYcRefreshLayout = null;
        target.loadingView = null;

        this.target = null;
    }
}
