/*
 * Links the fragment's four view fields to views in the inflated layout and clears them again on
 * unbind.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.RecommendCountView;

public class AutoShowFragment_ViewBinding<T extends AutoShowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AutoShowFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds a view by id and casts it to the field's type; a missing view or wrong
    // type throws and names the field in the message.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mRootLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'mCountView'", RecommendCountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mCountView = null;

    // Dropping the target lets the fragment be collected and marks the bindings as cleared.
    this.target = null;
  }
}
