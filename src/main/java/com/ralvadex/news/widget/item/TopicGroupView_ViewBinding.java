/*
 * ButterKnife binding for TopicGroupView. It writes the tag recycler view found by id into the
 * target's field, and unbind clears that field and the target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TopicGroupView_ViewBinding<T extends TopicGroupView> implements Unbinder {
  protected T target;

  @UiThread
  public TopicGroupView_ViewBinding(T target, View source) {
    this.target = target;

    // This throws when R.id.rv_tag is missing from the source or is not a RecyclerView.
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvTag = null;

    this.target = null;
  }
}
