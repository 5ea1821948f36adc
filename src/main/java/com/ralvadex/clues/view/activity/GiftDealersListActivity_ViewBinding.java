/*
 * Assigns GiftDealersListActivity's root layout and recycler view from the inflated view tree.
 * Utils.findRequiredViewAsType reports a missing view or one of the wrong type. unbind clears both
 * fields and the target, so calling it a second time throws IllegalStateException.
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

public class GiftDealersListActivity_ViewBinding<T extends GiftDealersListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GiftDealersListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.clues_ll_root, "field 'mRootView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clues_rv_gift_dealer, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
