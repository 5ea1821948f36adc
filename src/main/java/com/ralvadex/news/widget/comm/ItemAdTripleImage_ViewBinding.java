/*
 * Binds ItemAdTripleImage's title and three image fields to views by id, and clears all four
 * fields and the target on unbind.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemAdTripleImage_ViewBinding<T extends ItemAdTripleImage> implements Unbinder {
  protected T target;

  @UiThread
  public ItemAdTripleImage_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    // The ids are offset by one from the field names: id image fills mImage1, image1 fills mImage2
    // and image2 fills mImage3.
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'mImage2'", ImageView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImage3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;

    this.target = null;
  }
}
