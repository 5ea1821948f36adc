/*
 * Looks up the fragment's recycler, refresh layout and root by id and stores them in its fields,
 * then clears those fields on unbind.
 */
package com.ralvadex.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class RecommendListFragment_ViewBinding<T extends RecommendListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when a view is missing or has the wrong
    // type.
    target.mVideosRecycler = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mVideosRecycler'", RecyclerView.class);
    target.mYcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mYcRefreshLayout'", BPRefreshLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mVideosRecycler = null;
    target.mYcRefreshLayout = null;
    target.mRoot = null;

    this.target = null;
  }
}
