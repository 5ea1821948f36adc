/*
 * Finds the image-count label and the three image style views of an ItemImageStyleView by id in
 * the source view and assigns them to the target's fields. unbind nulls all four fields and the
 * target reference.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.ImageStyleOneImageView;
import com.ralvadex.news.widget.view.ImageStyleThreeImageView;
import com.ralvadex.news.widget.view.ImageStyleTwoImageView;

public class ItemImageStyleView_ViewBinding<T extends ItemImageStyleView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemImageStyleView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the given
    // class; the quoted field name goes into that message.
    target.mImageCount = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImageCountTv, "field 'mImageCount'", TextView.class);
    target.styleview1 = Utils.findRequiredViewAsType(source, R.id.styleview1, "field 'styleview1'", ImageStyleOneImageView.class);
    target.styleview2 = Utils.findRequiredViewAsType(source, R.id.styleview2, "field 'styleview2'", ImageStyleTwoImageView.class);
    target.styleview3 = Utils.findRequiredViewAsType(source, R.id.styleview3, "field 'styleview3'", ImageStyleThreeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageCount = null;
    target.styleview1 = null;
    target.styleview2 = null;
    target.styleview3 = null;

    this.target = null;
  }
}
