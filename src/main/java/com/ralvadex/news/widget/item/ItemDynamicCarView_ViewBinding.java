/*
 * Binds ItemDynamicCarView's single car-name text view by resource id. unbind clears that field
 * and releases the target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemDynamicCarView_ViewBinding<T extends ItemDynamicCarView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemDynamicCarView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarName = null;

    this.target = null;
  }
}
