/*
 * Binds four views of the layout into SearchAllFragment's fields and later clears them. The
 * constructor looks each view up by id through Utils.findRequiredViewAsType, which fails when a
 * view is missing or has the wrong type. unbind nulls the same four fields and drops the target. A
 * second unbind throws IllegalStateException because target is already null.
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
import com.ralvadex.search.view.SearchBottomFloatView;

public class SearchAllFragment_ViewBinding<T extends SearchAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.newssearchType = Utils.findRequiredViewAsType(source, R.id.search_type, "field 'newssearchType'", RecyclerView.class);
    target.searchContainerSmart = Utils.findRequiredViewAsType(source, R.id.search_container_smart, "field 'searchContainerSmart'", BPRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", SearchBottomFloatView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newssearchType = null;
    target.searchContainerSmart = null;
    target.llBottom = null;
    target.llOther = null;

    this.target = null;
  }
}
