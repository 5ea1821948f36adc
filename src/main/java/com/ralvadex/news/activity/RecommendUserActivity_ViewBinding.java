/*
 * Connects the recommended-users screen's three view fields to the views with matching ids in the
 * given source, failing if any is missing or of another type. unbind sets the fields back to null
 * and clears target, so it can run only once.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class RecommendUserActivity_ViewBinding<T extends RecommendUserActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendUserActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartContainer = Utils.findRequiredViewAsType(source, R.id.smart_container, "field 'mSmartContainer'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlRoot = null;
    target.mRecycleView = null;
    target.mSmartContainer = null;

    this.target = null;
  }
}
