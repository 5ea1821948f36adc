/*
 * Sets the activity's two view fields from the inflated layout by id, and nulls them on unbind.
 * The constructor does the lookups. unbind clears the fields and drops the target, so it can run
 * only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class TransactionPriceAllCarsActivity_ViewBinding<T extends TransactionPriceAllCarsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TransactionPriceAllCarsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
        target.mAllCarsRv = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_tp_all, "field 'mAllCarsRv'", RecyclerView.class);
        target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_tp_cl_loading, "field 'mLoadingContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAllCarsRv = null;
        target.mLoadingContainer = null;

        this.target = null;
    }
}
