/*
 * Connects a SubscribeReducePriceSuccessDialog to its inflated views and releases that connection
 * later. The constructor assigns every annotated TextView field on the dialog and attaches a
 * debounced click listener to each of five click targets, all forwarding to the dialog's
 * onViewClicked. The click views are kept in fields so that unbind can detach their listeners.
 * unbind nulls the dialog's fields and this object's references, after which a second unbind
 * throws.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class SubscribeReducePriceSuccessDialog_ViewBinding<T extends SubscribeReducePriceSuccessDialog> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks that the bindings are already released.
   */
  protected T target;

  /**
   * The click views are held here only so unbind can remove their listeners; the dialog itself has
   * no field for them.
   */
  private View rlTopVend;

  private View rlBottomVend;

  private View tvTopAskPrice;

  private View tvBottomAskPrice;

  private View ivClose;

  @UiThread
  public SubscribeReducePriceSuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTopCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_name, "field 'mTvTopCarName'", TextView.class);
    target.mTvTopCarPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_price, "field 'mTvTopCarPrice'", TextView.class);
    target.mTvBottomCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_name, "field 'mTvBottomCarName'", TextView.class);
    target.mTvBottomCarPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_price, "field 'mTvBottomCarPrice'", TextView.class);
    target.mTvTopReducePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_reduce_notify_price_top, "field 'mTvTopReducePrice'", TextView.class);
    target.mTvBottomReducePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_reduce_notify_price_bottom, "field 'mTvBottomReducePrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_dialog_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.carmodel_rl_top_vend, "method 'onViewClicked'");
    rlTopVend = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap starts one call flow, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_rl_bottom_vend, "method 'onViewClicked'");
    rlBottomVend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_tv_top_ask_price, "method 'onViewClicked'");
    tvTopAskPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_tv_bottom_ask_price, "method 'onViewClicked'");
    tvBottomAskPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_iv_close, "method 'onViewClicked'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so the dialog's fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTopCarName = null;
    target.mTvTopCarPrice = null;
    target.mTvBottomCarName = null;
    target.mTvBottomCarPrice = null;
    target.mTvTopReducePrice = null;
    target.mTvBottomReducePrice = null;
    target.mTvTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back to the dialog.
    rlTopVend.setOnClickListener(null);
    rlTopVend = null;
    rlBottomVend.setOnClickListener(null);
    rlBottomVend = null;
    tvTopAskPrice.setOnClickListener(null);
    tvTopAskPrice = null;
    tvBottomAskPrice.setOnClickListener(null);
    tvBottomAskPrice = null;
    ivClose.setOnClickListener(null);
    ivClose = null;

    // Cleared last so that a later unbind call hits the check above.
    this.target = null;
  }
}
