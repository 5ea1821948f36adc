/*
 * Finds itemViewCarModelRv under the source view and assigns it to RelevanRecommCarView's
 * mCardRecyclerView, failing through Utils if it is missing or is not a RecyclerView. unbind nulls
 * that field and the target, and a second call throws IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevanRecommCarView_ViewBinding<T extends RelevanRecommCarView> implements Unbinder {
  protected T target;

  @UiThread
  public RelevanRecommCarView_ViewBinding(T target, View source) {
    this.target = target;

    target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemViewCarModelRv, "field 'mCardRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCardRecyclerView = null;

    this.target = null;
  }
}
