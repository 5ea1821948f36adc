/*
 * Butter Knife binding for the simple-parameter page: one CarModelNotDragViewPager, looked up from
 * carmodel_viewpager on bind and cleared on unbind.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;

public class CarModelSimpleParamActivity_ViewBinding<T extends CarModelSimpleParamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarModelSimpleParamActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.carmodel_viewpager, "field 'mViewpager'", CarModelNotDragViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewpager = null;

    this.target = null;
  }
}
