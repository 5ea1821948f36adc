/*
 * ButterKnife view binding for CarParamFilterView: the constructor finds the root LinearLayout in
 * source and stores it on the target. unbind clears that field and the target, and a second unbind
 * throws.
 */
package com.ralvadex.carmodel.widget.param;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class CarParamFilterView_ViewBinding<T extends CarParamFilterView> implements Unbinder {
  protected T target;

  @UiThread
  public CarParamFilterView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if carmodel_car_filter_ll_root is missing or is not a LinearLayout.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.carmodel_car_filter_ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlRoot = null;

    this.target = null;
  }
}
