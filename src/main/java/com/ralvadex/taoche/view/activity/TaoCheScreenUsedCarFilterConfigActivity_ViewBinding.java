/*
 * Finds the three views of the filter-config layout by id and stores them in the activity's
 * fields, and unbind sets those fields to null again. findRequiredViewAsType fails when a view is
 * missing or has the wrong type.
 */
package com.ralvadex.taoche.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.taoche.R;

public class TaoCheScreenUsedCarFilterConfigActivity_ViewBinding<T extends TaoCheScreenUsedCarFilterConfigActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public TaoCheScreenUsedCarFilterConfigActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mSelectedLabelsView = Utils.findRequiredViewAsType(source, R.id.taoche_hlv_selected_labels, "field 'mSelectedLabelsView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.taoche_rlv_sel_config_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSelectedLabelsView = null;
        target.mRecyclerView = null;
        target.mTvConfirm = null;

        this.target = null;
    }
}
