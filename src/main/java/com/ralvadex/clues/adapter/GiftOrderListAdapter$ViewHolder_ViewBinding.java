/*
 * Binds each view field of a GiftOrderListAdapter.ViewHolder to a child of the row view by
 * resource id, and later clears those fields. The constructor looks up all nine views through
 * Utils.findRequiredViewAsType, which throws if a required view is absent or of the wrong type,
 * and keeps the holder as target. unbind nulls the same fields and drops target, so it can run
 * only once per instance.
 */
package com.ralvadex.clues.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class GiftOrderListAdapter$ViewHolder_ViewBinding<T extends GiftOrderListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set only between construction and unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public GiftOrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCluesTvDate = Utils.findRequiredViewAsType(source, R.id.clues_tv_date, "field 'mCluesTvDate'", TextView.class);
    target.mCluesTvStatus = Utils.findRequiredViewAsType(source, R.id.clues_tv_status, "field 'mCluesTvStatus'", TextView.class);
    target.mCluesIvCover = Utils.findRequiredViewAsType(source, R.id.clues_iv_cover, "field 'mCluesIvCover'", ImageView.class);
    target.mCluesTvName = Utils.findRequiredViewAsType(source, R.id.clues_tv_name, "field 'mCluesTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.clues_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mCluesRlBottom = Utils.findRequiredViewAsType(source, R.id.clues_rl_bottom, "field 'mCluesRlBottom'", RelativeLayout.class);
    target.mBtn1 = Utils.findRequiredViewAsType(source, R.id.clues_btn_1, "field 'mBtn1'", TextView.class);
    target.mBtn2 = Utils.findRequiredViewAsType(source, R.id.clues_btn_2, "field 'mBtn2'", TextView.class);
    target.cluesTvMoney = Utils.findRequiredViewAsType(source, R.id.clues_tv_money, "field 'cluesTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the holder drop its references to the row's child views.
    target.mCluesTvDate = null;
    target.mCluesTvStatus = null;
    target.mCluesIvCover = null;
    target.mCluesTvName = null;
    target.mTvAmount = null;
    target.mCluesRlBottom = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.cluesTvMoney = null;

    this.target = null;
  }
}
