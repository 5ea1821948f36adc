/*
 * Binds a FiltrateCarFragment to its loading frame, its RecyclerView and the BPRefreshLayout
 * around it. The constructor sets the three fields by id and unbind() sets them back to null.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class FiltrateCarFragment_ViewBinding<T extends FiltrateCarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FiltrateCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_loading, "field 'mFlLoading'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field type comes from the common widgets library. The layout's carmodel_container_smart
    // must be that class or a subclass.
    target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlLoading = null;
    target.mRecyclerView = null;
    target.mBPRefreshLayout = null;

    this.target = null;
  }
}
