/*
 * Binds ItemAdRightImage's title and image fields to views by id, and clears both fields and the
 * target on unbind.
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

public class ItemAdRightImage_ViewBinding<T extends ItemAdRightImage> implements Unbinder {
  protected T target;

  @UiThread
  public ItemAdRightImage_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_ad, "field 'mTitleView'", TextView.class);
    target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.image_ad, "field 'mPicCoverView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPicCoverView = null;

    this.target = null;
  }
}
