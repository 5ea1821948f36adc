/*
 * Assigns the title text and image views of a DetailCommentTitleView from the source view by id,
 * failing during construction if either is missing or has the wrong type, and sets both to null on
 * unbind.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetailCommentTitleView_ViewBinding<T extends DetailCommentTitleView> implements Unbinder {
  protected T target;

  @UiThread
  public DetailCommentTitleView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.news_comment_title, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.news_comment_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mImageView = null;

    // Dropping the target reference makes any later unbind throw.
    this.target = null;
  }
}
