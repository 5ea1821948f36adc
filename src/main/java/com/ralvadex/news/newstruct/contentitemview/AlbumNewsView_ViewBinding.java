/*
 * Binds AlbumNewsView's cover image and count text by view id from a source view. On unbind it
 * clears both fields and its own target reference.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class AlbumNewsView_ViewBinding<T extends AlbumNewsView> implements Unbinder {
  protected T target;

  @UiThread
  public AlbumNewsView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type.
    target.mAlbumCoverIv = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mAlbumCoverIv'", ImageView.class);
    target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.news_image_count, "field 'mImageCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAlbumCoverIv = null;
    target.mImageCountTv = null;

    this.target = null;
  }
}
