/*
 * Binds InvoiceRecommendListView's RecyclerView field from a root view and clears it on unbind.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceRecommendListView_ViewBinding<T extends InvoiceRecommendListView> implements Unbinder {
  protected T target;

  @UiThread
  public InvoiceRecommendListView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or not a RecyclerView; initView calls methods on this field
    // right after binding, so the lookup must succeed.
    target.mRlvRecommend = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_car_recommend, "field 'mRlvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlvRecommend = null;

    this.target = null;
  }
}
