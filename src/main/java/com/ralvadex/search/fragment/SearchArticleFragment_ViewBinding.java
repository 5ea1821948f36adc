/*
 * Binds SearchArticleFragment's list, refresh layout and bottom container to their views on
 * creation, and sets those fields back to null on unbind.
 */
package com.ralvadex.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;

public class SearchArticleFragment_ViewBinding<T extends SearchArticleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchArticleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is required, so a missing id or a wrong view type makes binding fail.
    target.searchVideo = Utils.findRequiredViewAsType(source, R.id.search_video, "field 'searchVideo'", RecyclerView.class);
    target.searchContainerSmart = Utils.findRequiredViewAsType(source, R.id.search_container_smart, "field 'searchContainerSmart'", BPRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchVideo = null;
    target.searchContainerSmart = null;
    target.llBottom = null;

    this.target = null;
  }
}
