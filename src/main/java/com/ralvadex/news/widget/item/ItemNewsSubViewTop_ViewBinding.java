/*
 * Fills ItemNewsSubViewTop's two view fields from the views found under source, and throws
 * IllegalStateException if either id is missing or has the wrong type. unbind nulls both fields
 * and target, and a second call throws because target is already null.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemNewsSubViewTop_ViewBinding<T extends ItemNewsSubViewTop> implements Unbinder {
  protected T target;

  @UiThread
  public ItemNewsSubViewTop_ViewBinding(T target, View source) {
    this.target = target;

    target.mCarViewTop = Utils.findRequiredViewAsType(source, R.id.news_car_info, "field 'mCarViewTop'", TextView.class);
    target.mViewUserTop = Utils.findRequiredViewAsType(source, R.id.item_user_view, "field 'mViewUserTop'", ItemViewUserTop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarViewTop = null;
    target.mViewUserTop = null;

    this.target = null;
  }
}
