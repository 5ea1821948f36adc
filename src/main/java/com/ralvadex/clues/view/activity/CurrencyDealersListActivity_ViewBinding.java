/*
 * Binds the activity's root layout and dealer RecyclerView by id, and clears both fields on
 * unbind. Each lookup is required and typed, so a missing view fails at bind time with the field's
 * name. A second unbind throws.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class CurrencyDealersListActivity_ViewBinding<T extends CurrencyDealersListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CurrencyDealersListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.clues_ll_root, "field 'mRootView'", LinearLayout.class);
    // This is the list that onCreate fills with the dealer adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clues_rv_gift_dealer, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mRecyclerView = null;

    // Clearing the target makes any further unbind throw.
    this.target = null;
  }
}
