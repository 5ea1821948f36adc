/*
 * Looks up the back text view of a DetailEmptyView by id and stores it in the target's field,
 * throwing during construction if it is missing; unbind clears the field and the target and throws
 * if called twice.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetailEmptyView_ViewBinding<T extends DetailEmptyView> implements Unbinder {
  protected T target;

  @UiThread
  public DetailEmptyView_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackView = Utils.findRequiredViewAsType(source, R.id.news_empty_back, "field 'mBackView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackView = null;

    this.target = null;
  }
}
