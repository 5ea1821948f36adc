/*
 * Connects SubscribeCollectSuccessDialog's view fields to its layout and sends clicks on four
 * views to its onViewClicked. It keeps the references that unbind needs to undo this. Every lookup
 * is required, so the constructor fails when an id is missing or has the wrong type; it runs on
 * the UI thread once the dialog's content exists. unbind clears the fields and listeners and may
 * be called only once.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class SubscribeCollectSuccessDialog_ViewBinding<T extends SubscribeCollectSuccessDialog> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View collectSubscribeView;

  private View topAskPriceView;

  private View bottomAskPriceView;

  private View closeView;

  @UiThread
  public SubscribeCollectSuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when the id is absent or has the wrong
    // type. The two car_price ids fill the dealer-name fields.
    target.mTvTopCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_name, "field 'mTvTopCarName'", TextView.class);
    target.mTvTopCarDealName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_price, "field 'mTvTopCarDealName'", TextView.class);
    target.mTvBottomCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_name, "field 'mTvBottomCarName'", TextView.class);
    target.mTvBottomDealName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_price, "field 'mTvBottomDealName'", TextView.class);
    target.mTvTopReducePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_reduce_notify_price_top, "field 'mTvTopReducePrice'", TextView.class);
    target.mTvBottomReducePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_reduce_notify_price_bottom, "field 'mTvBottomReducePrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_dialog_title, "field 'mTvTitle'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.carmodel_collect_subscribe, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.carmodel_collect_subscribe, "field 'mTvCollect'", TextView.class);
    collectSubscribeView = view;
    // The debouncing listener drops repeat clicks that come in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarmodelLlReduceContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_reduce_container, "field 'mCarmodelLlReduceContainer'", LinearLayout.class);
    target.mCarmodelLlReduceTipContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_reduce_tip_container, "field 'mCarmodelLlReduceTipContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.carmodel_tv_top_ask_price, "method 'onViewClicked'");
    topAskPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_tv_bottom_ask_price, "method 'onViewClicked'");
    bottomAskPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_iv_close, "method 'onViewClicked'");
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTopCarName = null;
    target.mTvTopCarDealName = null;
    target.mTvBottomCarName = null;
    target.mTvBottomDealName = null;
    target.mTvTopReducePrice = null;
    target.mTvBottomReducePrice = null;
    target.mTvTitle = null;
    target.mTvCollect = null;
    target.mCarmodelLlReduceContainer = null;
    target.mCarmodelLlReduceTipContainer = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    collectSubscribeView.setOnClickListener(null);
    collectSubscribeView = null;
    topAskPriceView.setOnClickListener(null);
    topAskPriceView = null;
    bottomAskPriceView.setOnClickListener(null);
    bottomAskPriceView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
