/*
 * Resolves the two RecyclerViews, the linear container and the root frame of a ColumnListActivity
 * into its fields by id. Each lookup throws with the field name if the view is missing or has the
 * wrong type. unbind nulls all four fields and the target, so a second call throws
 * IllegalStateException. No listeners are attached, so nothing else needs releasing.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ColumnListActivity_ViewBinding<T extends ColumnListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ColumnListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRvColumnTab = Utils.findRequiredViewAsType(source, R.id.rv_column_tab, "field 'mRvColumnTab'", RecyclerView.class);
        target.mRvColumnDetail = Utils.findRequiredViewAsType(source, R.id.rv_column_detail, "field 'mRvColumnDetail'", RecyclerView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        // This frame is where ColumnListActivity attaches its loading overlay.
        target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvColumnTab = null;
        target.mRvColumnDetail = null;
        target.mLlContainer = null;
        target.mFlRoot = null;

        this.target = null;
    }
}
