/*
 * Binds the views of a car type row to its holder's fields, and releases them. The row has one
 * ImageView, one plain View and four TextViews. Each is looked up by resource id under the source
 * view, and a missing id makes the constructor throw. unbind nulls all six fields and target, so a
 * repeated unbind throws IllegalStateException.
 */
package com.ralvadex.rongyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class RongTypeListAdapter$RongTypeVH_ViewBinding<T extends RongTypeListAdapter.RongTypeVH> implements Unbinder {
  protected T target;

  @UiThread
  public RongTypeListAdapter$RongTypeVH_ViewBinding(T target, View source) {
    this.target = target;

    target.rongIvImage = Utils.findRequiredViewAsType(source, R.id.rong_iv_image, "field 'rongIvImage'", ImageView.class);
    // Looked up without a type check, so any View class in the layout fits this field.
    target.centerlien = Utils.findRequiredView(source, R.id.centerlien, "field 'centerlien'");
    target.rongTvCarName = Utils.findRequiredViewAsType(source, R.id.rong_tv_car_name, "field 'rongTvCarName'", TextView.class);
    target.rongTvDownPrice = Utils.findRequiredViewAsType(source, R.id.rong_tv_down_price, "field 'rongTvDownPrice'", TextView.class);
    target.rongTvPriceName = Utils.findRequiredViewAsType(source, R.id.rong_tv_price_name, "field 'rongTvPriceName'", TextView.class);
    target.rongTvPrice = Utils.findRequiredViewAsType(source, R.id.rong_tv_price, "field 'rongTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rongIvImage = null;
    target.centerlien = null;
    target.rongTvCarName = null;
    target.rongTvDownPrice = null;
    target.rongTvPriceName = null;
    target.rongTvPrice = null;

    this.target = null;
  }
}
