/*
 * Binds each injected view field of a SimpleSerialItemView to its view in the inflated layout, and
 * clears the fields again on unbind. The constructor performs every lookup at once, so creating
 * the binding fails immediately if any required id is missing or has the wrong type. unbind nulls
 * the same fields and then drops the target, so a second unbind is rejected.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

public class SimpleSerialItemView_ViewBinding<T extends SimpleSerialItemView> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks a binding that has already been
   * released.
   */
  protected T target;

  @UiThread
  public SimpleSerialItemView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used only in that error message, and the later lookups never run after a
    // failure.
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvTagGoPublicSerialLatest = Utils.findRequiredViewAsType(source, R.id.tv_tag_go_public_serial_latest, "field 'tvTagGoPublicSerialLatest'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.mCarAr = Utils.findRequiredViewAsType(source, R.id.tv_car_ar, "field 'mCarAr'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.mLlAdvert = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_advert, "field 'mLlAdvert'", LinearLayout.class);
    target.mAdvertTip = Utils.findRequiredViewAsType(source, R.id.carmodel_advert_tip, "field 'mAdvertTip'", ImageView.class);
    target.mAdvertValue = Utils.findRequiredViewAsType(source, R.id.carmodel_advert_value, "field 'mAdvertValue'", TextView.class);
    target.mTvSaleTip = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_sale_tip, "field 'mTvSaleTip'", TextView.class);
    target.mLlItemElectricRange = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_item_electric_range, "field 'mLlItemElectricRange'", LinearLayout.class);
    target.mTextValueElectricRange = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_electric_range_value, "field 'mTextValueElectricRange'", TextView.class);
    target.mTvAsk = Utils.findRequiredViewAsType(source, R.id.carmodel_serial_ask_price, "field 'mTvAsk'", TextView.class);
    target.carmodelMarketNewcarModeltag = Utils.findRequiredViewAsType(source, R.id.carmodel_market_newcar_modeltag, "field 'carmodelMarketNewcarModeltag'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. The binding cannot be reused after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any later setData call on the target fails at its first view
    // access.
    target.ivCarImage = null;
    target.tvTagGoPublicSerialLatest = null;
    target.tvCarName = null;
    target.mCarAr = null;
    target.tvPriceDesc = null;
    target.tvCarPrice = null;
    target.mLlAdvert = null;
    target.mAdvertTip = null;
    target.mAdvertValue = null;
    target.mTvSaleTip = null;
    target.mLlItemElectricRange = null;
    target.mTextValueElectricRange = null;
    target.mTvAsk = null;
    target.carmodelMarketNewcarModeltag = null;

    this.target = null;
  }
}
