/*
 * Connects two required views from the inflated layout to the fragment's package-visible fields.
 * unbind clears those fields and the target. A second unbind throws IllegalStateException.
 */
package com.ralvadex.shortvideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.R;

public class BaseLittleVideoListFragment_ViewBinding<T extends BaseLittleVideoListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseLittleVideoListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.interaction_loading_view, "field 'loadingView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
