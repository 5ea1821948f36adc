/*
 * Looks up five views of the fragment's layout by id and stores each in the matching field of
 * HomeTaoCheFragment, then clears those fields again in unbind. The constructor has to run after
 * the layout is inflated, and unbind works only once per binding, because it sets target to null.
 */
package com.ralvadex.taoche.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.widget.QuickIndexBar;

public class HomeTaoCheFragment_ViewBinding<T extends HomeTaoCheFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HomeTaoCheFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted field name appears in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.taoche_content, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.taoche_refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mQuickIndexBar = Utils.findRequiredViewAsType(source, R.id.taoche_index_bar, "field 'mQuickIndexBar'", QuickIndexBar.class);
        target.mLoadingParent = Utils.findRequiredViewAsType(source, R.id.taoche_parent, "field 'mLoadingParent'", LinearLayout.class);
        target.mFloatText = Utils.findRequiredViewAsType(source, R.id.taoche_float_tip, "field 'mFloatText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind leaves target null, so a second call fails here instead of silently
        // nulling nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mQuickIndexBar = null;
        target.mLoadingParent = null;
        target.mFloatText = null;

        // Dropping the reference lets the fragment be collected and marks this binding as spent.
        this.target = null;
    }
}
