/*
 * Fills ChooseDatePopup's two buttons and two number wheels by looking up their ids in the given
 * source view, and clears those fields again in unbind. findRequiredViewAsType fails when an id is
 * missing or holds the wrong view type, and its message names the field. unbind works once only.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class ChooseDatePopup_ViewBinding<T extends ChooseDatePopup> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseDatePopup_ViewBinding(T target, View source) {
    this.target = target;

    target.carmodelCancel = Utils.findRequiredViewAsType(source, R.id.carmodel_cancel, "field 'carmodelCancel'", TextView.class);
    target.carmodelMakeSure = Utils.findRequiredViewAsType(source, R.id.carmodel_make_sure, "field 'carmodelMakeSure'", TextView.class);
    target.np1 = Utils.findRequiredViewAsType(source, R.id.np1, "field 'np1'", NumberPicker.class);
    target.np2 = Utils.findRequiredViewAsType(source, R.id.np2, "field 'np2'", NumberPicker.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.carmodelCancel = null;
    target.carmodelMakeSure = null;
    target.np1 = null;
    target.np2 = null;

    this.target = null;
  }
}
