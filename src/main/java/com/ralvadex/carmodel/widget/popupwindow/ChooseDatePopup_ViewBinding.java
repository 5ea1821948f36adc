/*
 * ButterKnife view binding for ChooseDatePopup: the constructor looks up two NumberPickers and the
 * cancel and confirm TextViews in source and stores them on the popup's fields. unbind sets each
 * field and the target back to null.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class ChooseDatePopup_ViewBinding<T extends ChooseDatePopup> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseDatePopup_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing or the view has another
    // type.
    target.np1 = Utils.findRequiredViewAsType(source, R.id.np1, "field 'np1'", NumberPicker.class);
    target.np2 = Utils.findRequiredViewAsType(source, R.id.np2, "field 'np2'", NumberPicker.class);
    target.carmodelCancel = Utils.findRequiredViewAsType(source, R.id.carmodel_cancel, "field 'carmodelCancel'", TextView.class);
    target.carmodelMakeSure = Utils.findRequiredViewAsType(source, R.id.carmodel_make_sure, "field 'carmodelMakeSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.np1 = null;
    target.np2 = null;
    target.carmodelCancel = null;
    target.carmodelMakeSure = null;

    this.target = null;
  }
}
