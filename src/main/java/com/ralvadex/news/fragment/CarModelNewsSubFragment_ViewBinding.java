/*
 * Connects the three @BindView fields of CarModelNewsSubFragment to views in an inflated layout
 * and later detaches them. The constructor looks up each id in source and fails if a required view
 * is missing. unbind nulls the fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class CarModelNewsSubFragment_ViewBinding<T extends CarModelNewsSubFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards.
   */
  protected T target;

  @UiThread
  public CarModelNewsSubFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_deatils_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_sd_container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mEmptyViewStub = Utils.findRequiredViewAsType(source, R.id.carmodel_stub_scroll_empty, "field 'mEmptyViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyViewStub = null;

    this.target = null;
  }
}
