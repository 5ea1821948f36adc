/*
 * Finds the tag label and the multi-image and single-image views of an ItemImageListView by id in
 * the source view and writes them into the target's fields. unbind nulls those fields and drops
 * the target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.ImageListMoreImageView;
import com.ralvadex.news.widget.view.ImageListOneImageView;

public class ItemImageListView_ViewBinding<T extends ItemImageListView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemImageListView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the given
    // class; the quoted field name goes into that error.
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.stylelistmore = Utils.findRequiredViewAsType(source, R.id.stylelistmore, "field 'stylelistmore'", ImageListMoreImageView.class);
    target.stylelistone = Utils.findRequiredViewAsType(source, R.id.stylelistone, "field 'stylelistone'", ImageListOneImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks a finished unbind, so calling it again throws instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarName = null;
    target.stylelistmore = null;
    target.stylelistone = null;

    this.target = null;
  }
}
