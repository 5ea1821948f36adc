/*
 * ButterKnife view binding for ChooseDateYMDPopup: the constructor looks up the cancel and confirm
 * TextViews and the WheelDatePicker in source and stores them on the popup. unbind sets each field
 * and the target back to null.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.wheelpicker.widgets.WheelDatePicker;

public class ChooseDateYMDPopup_ViewBinding<T extends ChooseDateYMDPopup> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseDateYMDPopup_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view is of another type.
    target.carmodelCancel = Utils.findRequiredViewAsType(source, R.id.carmodel_cancel, "field 'carmodelCancel'", TextView.class);
    target.carmodelMakeSure = Utils.findRequiredViewAsType(source, R.id.carmodel_make_sure, "field 'carmodelMakeSure'", TextView.class);
    target.carmodelWheelDatePicker = Utils.findRequiredViewAsType(source, R.id.carmodel_wheel_date_picker, "field 'carmodelWheelDatePicker'", WheelDatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carmodelCancel = null;
    target.carmodelMakeSure = null;
    target.carmodelWheelDatePicker = null;

    this.target = null;
  }
}
