/*
 * Sets the title and cover image fields of ItemViewAdBigImage from views found by id, and clears
 * them on unbind.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAdBigImage_ViewBinding<T extends ItemViewAdBigImage> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewAdBigImage_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing or the view found has the wrong type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", TextView.class);
    target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPicCoverView = null;

    this.target = null;
  }
}
