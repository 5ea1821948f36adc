/*
 * Butter Knife binding for the price list page. Nine views are copied into activity fields when
 * the binding is built: the price list, the filter bar, the reload and empty states, the car PK
 * icon with its red point, and two containers. unbind nulls every one of them and then the target,
 * so the activity stops holding them.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;

public class CarPriceActivity_ViewBinding<T extends CarPriceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarPriceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups stop at the first id that is missing or bound to another view class, throwing
    // with that field's name; the fields after it stay unset.
    target.mCarPriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_car_price, "field 'mCarPriceRecyclerView'", RecyclerView.class);
    target.mFvCarPriceFilter = Utils.findRequiredViewAsType(source, R.id.fv_car_price_filter, "field 'mFvCarPriceFilter'", CarParamFilterView.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivCarPk = Utils.findRequiredViewAsType(source, R.id.iv_car_pk, "field 'ivCarPk'", ImageView.class);
    // tvRedPoint is looked up as an ImageView, so tv_red_point must be an ImageView in the layout.
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlCarPk = Utils.findRequiredViewAsType(source, R.id.rl_car_pk, "field 'rlCarPk'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target has been cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarPriceRecyclerView = null;
    target.mFvCarPriceFilter = null;
    target.llReload = null;
    target.tvReload = null;
    target.tvEmpty = null;
    target.ivCarPk = null;
    target.tvRedPoint = null;
    target.rlContent = null;
    target.rlCarPk = null;

    this.target = null;
  }
}
