/*
 * Binds the RecyclerView field of a RecommendHeader from its view tree by id, failing if the view
 * is absent, and clears the field again on unbind.
 */
package com.ralvadex.shortvideo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.shortvideo.R;

public class RecommendHeader_ViewBinding<T extends RecommendHeader> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendHeader_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopicRecycler = Utils.findRequiredViewAsType(source, R.id.rv_hot_topics, "field 'mTopicRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopicRecycler = null;

    this.target = null;
  }
}
