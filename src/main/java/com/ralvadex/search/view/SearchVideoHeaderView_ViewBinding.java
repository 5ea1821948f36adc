/*
 * Binds SearchVideoHeaderView's radio group and sort checkbox by id, failing at once if either
 * view is missing from the layout. unbind clears both fields and then the target, so a second call
 * throws instead of clearing again.
 */
package com.ralvadex.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class SearchVideoHeaderView_ViewBinding<T extends SearchVideoHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public SearchVideoHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_categories_video, "field 'mRadioGroup'", RadioGroup.class);
    target.mCbVideoOrder = Utils.findRequiredViewAsType(source, R.id.cb_video_order, "field 'mCbVideoOrder'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioGroup = null;
    target.mCbVideoOrder = null;

    this.target = null;
  }
}
