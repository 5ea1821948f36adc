/*
 * Connects ImageListMoreImageView's mGridView field to the item_gridview view found under a source
 * view, and clears that field on unbind.
 */
package com.ralvadex.news.widget.view;

import com.ralvadex.carmodel.widget.NoScrollGridView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ImageListMoreImageView_ViewBinding<T extends ImageListMoreImageView> implements Unbinder {
  protected T target;

  @UiThread
  public ImageListMoreImageView_ViewBinding(T target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.item_gridview, "field 'mGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. It sets target to null at its end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGridView = null;

    this.target = null;
  }
}
