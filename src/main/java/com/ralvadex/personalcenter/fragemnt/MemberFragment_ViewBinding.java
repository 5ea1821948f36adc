/*
 * Assigns MemberFragment's recycler view, refresh layout and root frame from the inflated view by
 * id, and throws if any of them is missing or has the wrong type; unbind sets them back to null.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;

public class MemberFragment_ViewBinding<T extends MemberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemberFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mBPRefreshLayout = null;
    target.mLayout = null;

    this.target = null;
  }
}
