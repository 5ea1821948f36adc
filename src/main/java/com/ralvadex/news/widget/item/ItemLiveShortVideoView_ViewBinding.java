/*
 * Finds the cover image, title and card views of an ItemLiveShortVideoView by id in the source
 * view and stores them in the target's fields. unbind nulls those three fields and the target
 * reference.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemLiveShortVideoView_ViewBinding<T extends ItemLiveShortVideoView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemLiveShortVideoView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.live_shortvideo_img, "field 'mImageView'", ImageView.class);
    target.mLiveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mLiveTitle'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.live_image_layout, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once cleared, the binding cannot be unbound again, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mLiveTitle = null;
    target.mCardView = null;

    this.target = null;
  }
}
