/*
 * Binds the title and image views of a NewsProgramAdapter row holder to their layout ids, and
 * clears them again on unbind. Construction throws if either id is missing from source or has
 * another view type. The quoted field name appears only in that error message.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class NewsProgramAdapter$ViewHolder_ViewBinding<T extends NewsProgramAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewsProgramAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mRecommendView'", TextView.class);
    target.mIamgeView = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mIamgeView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecommendView = null;
    target.mIamgeView = null;

    this.target = null;
  }
}
