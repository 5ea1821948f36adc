/*
 * Binds the RecyclerView and the header layout of an ItemViewShortVideoList by resource id into
 * its fields, and unbind() clears them again. A second unbind throws IllegalStateException because
 * target is null by then.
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

public class ItemViewShortVideoList_ViewBinding<T extends ItemViewShortVideoList> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewShortVideoList_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the inflated layout with these exact classes, or binding fails with
    // an exception naming the quoted field.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mTitleLayout = null;

    this.target = null;
  }
}
