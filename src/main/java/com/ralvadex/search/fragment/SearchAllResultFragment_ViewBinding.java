/*
 * Binds the refresh layout, the result list and the bottom float bar into
 * SearchAllResultFragment's fields through required id lookups, which fail when a view is missing
 * or has the wrong type. unbind nulls those three fields and drops the target. A second unbind
 * throws IllegalStateException.
 */
package com.ralvadex.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.view.SearchBottomFloatView;

public class SearchAllResultFragment_ViewBinding<T extends SearchAllResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAllResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshResult = Utils.findRequiredViewAsType(source, R.id.search_container_smart, "field 'refreshResult'", BPRefreshLayout.class);
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.search_rv_result, "field 'mRvResult'", RecyclerView.class);
    target.bottomFloat = Utils.findRequiredViewAsType(source, R.id.bottom_float, "field 'bottomFloat'", SearchBottomFloatView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshResult = null;
    target.mRvResult = null;
    target.bottomFloat = null;

    this.target = null;
  }
}
