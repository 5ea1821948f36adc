/*
 * Assigns Live5gFragment's refresh layout, constraint container and recycler from views found by
 * id under the given root, throwing at once if one is missing or has the wrong type. unbind nulls
 * those fields and the target, so the fragment must not touch them afterwards, and a second unbind
 * throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class Live5gFragment_ViewBinding<T extends Live5gFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Live5gFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_5g_live, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mClContent'", ConstraintLayout.class);
    target.mRcv5gLive = Utils.findRequiredViewAsType(source, R.id.carmodel_rcv_5g_live, "field 'mRcv5gLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mClContent = null;
    target.mRcv5gLive = null;

    this.target = null;
  }
}
