/*
 * Connects HeaderOperationView's image field to the view with the matching id inside a source
 * view, and clears it on unbind.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.AutoHeightImageView;

public class HeaderOperationView_ViewBinding<T extends HeaderOperationView> implements Unbinder {
  protected T target;

  @UiThread
  public HeaderOperationView_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the view is missing or is not an
    // AutoHeightImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_operation, "field 'mImageView'", AutoHeightImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed, because target is cleared afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;

    this.target = null;
  }
}
