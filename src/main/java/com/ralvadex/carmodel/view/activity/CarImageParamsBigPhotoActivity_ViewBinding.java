/*
 * Butter Knife binding for the big-photo parameter page: the pager, back icon and caption text are
 * bound from the layout and cleared again by unbind.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class CarImageParamsBigPhotoActivity_ViewBinding<T extends CarImageParamsBigPhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarImageParamsBigPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so a layout without
    // car_view_pager, car_back or car_big_image_param_text fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.car_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.car_back, "field 'mBack'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.car_big_image_param_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mBack = null;
    target.mText = null;

    this.target = null;
  }
}
