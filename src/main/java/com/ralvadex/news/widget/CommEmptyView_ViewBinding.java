/*
 * Connects CommEmptyView's image and text fields to the views with matching ids inside a source
 * view, and clears them on unbind.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class CommEmptyView_ViewBinding<T extends CommEmptyView> implements Unbinder {
  protected T target;

  @UiThread
  public CommEmptyView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of another type, raises an error that names the quoted field.
    target.mImge = Utils.findRequiredViewAsType(source, R.id.empty_iamge, "field 'mImge'", ImageView.class);
    target.mTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImge = null;
    target.mTxt = null;

    this.target = null;
  }
}
