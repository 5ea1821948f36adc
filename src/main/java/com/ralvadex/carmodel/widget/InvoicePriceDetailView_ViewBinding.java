/*
 * Looks up each of InvoicePriceDetailView's fifteen bound views by id inside a root view and
 * stores them in the target's fields; unbind sets every one back to null. The target must be bound
 * before bindDetail runs, since that method reads these fields without null checks.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoicePriceDetailView_ViewBinding<T extends InvoicePriceDetailView> implements Unbinder {
  protected T target;

  @UiThread
  public InvoicePriceDetailView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCarPrices = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_prices, "field 'mTvCarPrices'", TextView.class);
    target.mTvCarReducePrices = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_reduce_prices, "field 'mTvCarReducePrices'", TextView.class);
    target.mTvCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_guide_price, "field 'mTvCarGuidePrice'", TextView.class);
    target.mTvCarLandPrices = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_land_prices, "field 'mTvCarLandPrices'", TextView.class);
    target.mTvLookDetail = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_look_detail, "field 'mTvLookDetail'", TextView.class);
    target.mLlTip = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_tip, "field 'mLlTip'", LinearLayout.class);
    target.mTvTax = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_tax, "field 'mTvTax'", TextView.class);
    target.mTvUseTax = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_use_tax, "field 'mTvUseTax'", TextView.class);
    target.mTvShangpaifei = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_shangpaifei, "field 'mTvShangpaifei'", TextView.class);
    target.mTvTransportationInsurance = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_transportation_insurance, "field 'mTvTransportationInsurance'", TextView.class);
    target.mTvCommercialInsurance = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_commercial_insurance, "field 'mTvCommercialInsurance'", TextView.class);
    // This one uses the untyped lookup because the field is a plain View, so any view class is
    // accepted for the divider.
    target.mViewOtherLine = Utils.findRequiredView(source, R.id.carmodel_view_other_line, "field 'mViewOtherLine'");
    target.mmLLOther = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_other, "field 'mmLLOther'", LinearLayout.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_other, "field 'mTvOther'", TextView.class);
    target.mTvLandPricesTip = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_land_prices_tip, "field 'mTvLandPricesTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, as target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops this view's references to its child views, so bindDetail must not
    // be called after unbind.
    target.mTvCarPrices = null;
    target.mTvCarReducePrices = null;
    target.mTvCarGuidePrice = null;
    target.mTvCarLandPrices = null;
    target.mTvLookDetail = null;
    target.mLlTip = null;
    target.mTvTax = null;
    target.mTvUseTax = null;
    target.mTvShangpaifei = null;
    target.mTvTransportationInsurance = null;
    target.mTvCommercialInsurance = null;
    target.mViewOtherLine = null;
    target.mmLLOther = null;
    target.mTvOther = null;
    target.mTvLandPricesTip = null;

    this.target = null;
  }
}
