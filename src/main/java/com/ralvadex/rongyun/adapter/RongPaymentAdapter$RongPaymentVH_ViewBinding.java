/*
 * Binds the four TextViews of a payment row to its holder's fields by resource id, and releases
 * them again. The constructor looks up each view under the source view with ButterKnife's
 * findRequiredViewAsType, which throws if the id is missing or the view has another type. unbind
 * nulls the same four fields, then target.
 */
package com.ralvadex.rongyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class RongPaymentAdapter$RongPaymentVH_ViewBinding<T extends RongPaymentAdapter.RongPaymentVH> implements Unbinder {
  protected T target;

  @UiThread
  public RongPaymentAdapter$RongPaymentVH_ViewBinding(T target, View source) {
    this.target = target;

    target.rongTvName = Utils.findRequiredViewAsType(source, R.id.rong_tv_name, "field 'rongTvName'", TextView.class);
    target.rongTvPriceNumber = Utils.findRequiredViewAsType(source, R.id.rong_tv_price_number, "field 'rongTvPriceNumber'", TextView.class);
    target.rongTvNameBottom = Utils.findRequiredViewAsType(source, R.id.rong_tv_name_bottom, "field 'rongTvNameBottom'", TextView.class);
    target.rongTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.rong_tv_origin_price, "field 'rongTvOriginPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rongTvName = null;
    target.rongTvPriceNumber = null;
    target.rongTvNameBottom = null;
    target.rongTvOriginPrice = null;

    this.target = null;
  }
}
