/*
 * Binds YchCouponDialog's four view fields to its layout and routes clicks on the open, detail and
 * close views to its onViewClicked. Lookups are required, so a missing id or a wrong type fails at
 * bind time. unbind undoes all of it and throws if called twice.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class YchCouponDialog_ViewBinding<T extends YchCouponDialog> implements Unbinder {
  /**
   * Set to null by unbind so that a repeat call is caught by the check there.
   */
  protected T target;

  /**
   * These three views are held only so unbind can detach their listeners.
   */
  private View openView;

  private View detailView;

  private View closeView;

  @UiThread
  public YchCouponDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'mIvCarIcon'", ImageView.class);
    target.mIvCarCover = Utils.findRequiredViewAsType(source, R.id.iv_car_cover, "field 'mIvCarCover'", ImageView.class);
    target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
    openView = view;
    // Debounced like the other two, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields and listeners are cleared before target, so no view or listener keeps a reference to
    // the dialog after unbind.
    target.mIvCarIcon = null;
    target.mIvCarCover = null;
    target.mTvCouponName = null;
    target.mTvCouponMoney = null;

    openView.setOnClickListener(null);
    openView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
