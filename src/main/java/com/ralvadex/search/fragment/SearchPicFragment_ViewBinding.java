/*
 * Fills the three @BindView fields of a SearchPicFragment from the inflated view and clears them
 * again. Each lookup goes through Utils.findRequiredViewAsType, which fails with the quoted field
 * name when the id is missing or the view has another type.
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

public class SearchPicFragment_ViewBinding<T extends SearchPicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchPicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.searchType = Utils.findRequiredViewAsType(source, R.id.search_type, "field 'searchType'", RecyclerView.class);
    target.searchContainerSmart = Utils.findRequiredViewAsType(source, R.id.search_container_smart, "field 'searchContainerSmart'", BPRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchType = null;
    target.searchContainerSmart = null;
    target.llBottom = null;

    this.target = null;
  }
}
