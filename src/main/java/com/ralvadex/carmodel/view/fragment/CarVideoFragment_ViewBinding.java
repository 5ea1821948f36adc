/*
 * Binds a CarVideoFragment to three views from its layout: a ViewPager, its TabLayout indicator
 * and a wrapping LinearLayout. They are set by id in the constructor and cleared again in
 * unbind().
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class CarVideoFragment_ViewBinding<T extends CarVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the field name if vp_car_image_content is absent or is not a ViewPager.
    target.mVpCarImageContent = Utils.findRequiredViewAsType(source, R.id.vp_car_image_content, "field 'mVpCarImageContent'", ViewPager.class);
    target.mTlCarImageIndicator = Utils.findRequiredViewAsType(source, R.id.tl_car_image_indicator, "field 'mTlCarImageIndicator'", TabLayout.class);
    target.mLlCarImageContent = Utils.findRequiredViewAsType(source, R.id.ll_car_image_content, "field 'mLlCarImageContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpCarImageContent = null;
    target.mTlCarImageIndicator = null;
    target.mLlCarImageContent = null;

    this.target = null;
  }
}
