/*
 * Binds 23 views from the activity's layout to fields of the target activity, and clears them
 * again. The constructor must run on the UI thread with the inflated root as source, before the
 * activity touches any of these fields. unbind reverses the binding: afterwards the fields are
 * null and this object no longer refers to the activity.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.widget.RatingBar;

public class CarPublishAppraiseNewActivity_ViewBinding<T extends CarPublishAppraiseNewActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  @UiThread
  public CarPublishAppraiseNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view is not of the given class, so the layout must contain every one of these
    // ids with a matching widget type.
    target.carClose = Utils.findRequiredViewAsType(source, R.id.car_close, "field 'carClose'", ImageView.class);
    target.carPublish = Utils.findRequiredViewAsType(source, R.id.car_publish, "field 'carPublish'", TextView.class);
    target.tvChooseCar = Utils.findRequiredViewAsType(source, R.id.tv_choose_car, "field 'tvChooseCar'", TextView.class);
    target.etCarPrice = Utils.findRequiredViewAsType(source, R.id.et_car_price, "field 'etCarPrice'", EditText.class);
    target.tvCarPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_car_price_unit, "field 'tvCarPriceUnit'", TextView.class);
    target.tvCarFuelName = Utils.findRequiredViewAsType(source, R.id.tv_car_fuel_name, "field 'tvCarFuelName'", TextView.class);
    target.tvChooseCarTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_car_time, "field 'tvChooseCarTime'", TextView.class);
    target.tvChooseCarCity = Utils.findRequiredViewAsType(source, R.id.tv_choose_car_city, "field 'tvChooseCarCity'", TextView.class);
    target.etCarFuel = Utils.findRequiredViewAsType(source, R.id.et_car_fuel, "field 'etCarFuel'", EditText.class);
    target.tvCarFuel = Utils.findRequiredViewAsType(source, R.id.tv_car_fuel, "field 'tvCarFuel'", TextView.class);
    target.carRatingBar = Utils.findRequiredViewAsType(source, R.id.car_rating_bar, "field 'carRatingBar'", RatingBar.class);
    // The two root layouts use ids with the interaction_evaluation_ prefix while most other ids do
    // not; each R.id name must match exactly what the layout declares.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.interaction_evaluation_rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    target.rlAddRoot = Utils.findRequiredViewAsType(source, R.id.interaction_evaluation_rl_add_root, "field 'rlAddRoot'", RelativeLayout.class);
    target.carAddClose = Utils.findRequiredViewAsType(source, R.id.car_add_close, "field 'carAddClose'", ImageView.class);
    target.carAddPublish = Utils.findRequiredViewAsType(source, R.id.car_add_publish, "field 'carAddPublish'", TextView.class);
    target.tvAddReson = Utils.findRequiredViewAsType(source, R.id.tv_add_reson, "field 'tvAddReson'", TextView.class);
    target.tvAddChooseCar = Utils.findRequiredViewAsType(source, R.id.tv_add_choose_car, "field 'tvAddChooseCar'", TextView.class);
    target.etAddKobeiContent = Utils.findRequiredViewAsType(source, R.id.et_add_kobei_content, "field 'etAddKobeiContent'", EditText.class);
    target.tvAddContentTips = Utils.findRequiredViewAsType(source, R.id.tv_add_content_tips, "field 'tvAddContentTips'", TextView.class);
    target.carAddPhotoContent = Utils.findRequiredViewAsType(source, R.id.car_add_photo_content, "field 'carAddPhotoContent'", FrameLayout.class);
    // carmodelScroll is a plain ScrollView but carmodelAddScroll is the support NestedScrollView;
    // changing either widget type in the layout also requires changing the class passed here.
    target.carmodelScroll = Utils.findRequiredViewAsType(source, R.id.carmodel_scroll, "field 'carmodelScroll'", ScrollView.class);
    target.carmodelAddScroll = Utils.findRequiredViewAsType(source, R.id.carmodel_add_scroll, "field 'carmodelAddScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carClose = null;
    target.carPublish = null;
    target.tvChooseCar = null;
    target.etCarPrice = null;
    target.tvCarPriceUnit = null;
    target.tvCarFuelName = null;
    target.tvChooseCarTime = null;
    target.tvChooseCarCity = null;
    target.etCarFuel = null;
    target.tvCarFuel = null;
    target.carRatingBar = null;
    target.rlRoot = null;
    target.tvReson = null;
    target.rlAddRoot = null;
    target.carAddClose = null;
    target.carAddPublish = null;
    target.tvAddReson = null;
    target.tvAddChooseCar = null;
    target.etAddKobeiContent = null;
    target.tvAddContentTips = null;
    target.carAddPhotoContent = null;
    target.carmodelScroll = null;
    target.carmodelAddScroll = null;

    // The target is dropped last, so the next call sees the cleared state.
    this.target = null;
  }
}
