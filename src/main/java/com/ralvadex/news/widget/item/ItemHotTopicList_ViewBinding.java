/*
 * Looks up the recycler view and title layout of an ItemHotTopicList by id in the source view and
 * stores them in the target's fields. unbind clears both fields and then drops the target, so a
 * second unbind throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemHotTopicList_ViewBinding<T extends ItemHotTopicList> implements Unbinder {
  protected T target;

  @UiThread
  public ItemHotTopicList_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mTitleLayout = null;

    this.target = null;
  }
}
