/*
 * Binds YcRecommendUserView's mRecyclerView field to the recycle_view child of a source view, and
 * clears it again on unbind. The constructor fails if the view is missing or is not a
 * RecyclerView.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class YcRecommendUserView_ViewBinding<T extends YcRecommendUserView> implements Unbinder {
  protected T target;

  @UiThread
  public YcRecommendUserView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second unbind call throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
