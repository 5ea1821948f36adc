/*
 * Binds InvoiceEndFloatView's three text fields and routes taps on the ask-price container to its
 * onViewClicked, then undoes both on unbind.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceEndFloatView_ViewBinding<T extends InvoiceEndFloatView> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the click listener from the container view.
   */
  private View viewAskPrice;

  @UiThread
  public InvoiceEndFloatView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvLocalPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_local_price, "field 'mTvLocalPrice'", TextView.class);
    target.mTvTheLowest = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_the_lowest, "field 'mTvTheLowest'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_num, "field 'mTvNum'", TextView.class);
    viewAskPrice = Utils.findRequiredView(source, R.id.carmodel_ll_ask_price, "method 'onViewClicked'");
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst
    // starts only one flow.
    viewAskPrice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLocalPrice = null;
    target.mTvTheLowest = null;
    target.mTvNum = null;

    viewAskPrice.setOnClickListener(null);
    viewAskPrice = null;

    this.target = null;
  }
}
