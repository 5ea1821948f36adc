/*
 * Fills the three view fields of SearchUserFragment from an inflated layout and clears them again.
 * The constructor looks up each id with ButterKnife's required lookup, which throws if the view is
 * missing or of another type. unbind nulls the fields and the stored target.
 */
package com.ralvadex.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;

public class SearchUserFragment_ViewBinding<T extends SearchUserFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchUserFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.searchType = Utils.findRequiredViewAsType(source, R.id.search_type, "field 'searchType'", RecyclerView.class);
    target.searchContainerSmart = Utils.findRequiredViewAsType(source, R.id.search_container_smart, "field 'searchContainerSmart'", BPRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchType = null;
    target.searchContainerSmart = null;
    target.llBottom = null;

    this.target = null;
  }
}
