/*
 * Butter Knife binding for the car compare page: its one pager field is looked up on bind and
 * cleared on unbind.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;

public class CarCompareActivity_ViewBinding<T extends CarCompareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarCompareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view with this id must be a CarModelNotDragViewPager, or binding throws with a message
    // naming mViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.carmodel_view_pager, "field 'mViewPager'", CarModelNotDragViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    // Clearing target last makes any later unbind throw at the check above.
    this.target = null;
  }
}
