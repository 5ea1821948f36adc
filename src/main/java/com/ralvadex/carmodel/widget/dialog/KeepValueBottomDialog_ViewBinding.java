/*
 * Binds KeepValueBottomDialog's keep-value text, chart and empty-state views by id from the source
 * view, failing at bind time if any view is missing or of another type. unbind clears those three
 * fields, and a second call throws because target is already null.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.chart.KeepValueChartView;

public class KeepValueBottomDialog_ViewBinding<T extends KeepValueBottomDialog> implements Unbinder {
    protected T target;

    @UiThread
    public KeepValueBottomDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvKeepValue = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_keep_value, "field 'mTvKeepValue'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.carmodel_chart, "field 'mChart'", KeepValueChartView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Checked before any field is cleared, so a repeated unbind fails without side effects.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvKeepValue = null;
        target.mChart = null;
        target.mLlEmpty = null;

        this.target = null;
    }
}
