/*
 * Assigns FootPrintsFragment's recycler, refresh layout and content container from views found by
 * id under the given root, failing at once if one is missing or has the wrong type, and nulls them
 * again on unbind.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class FootPrintsFragment_ViewBinding<T extends FootPrintsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FootPrintsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bp_refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mLlContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binder can be unbound only once; target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLlContent = null;

    this.target = null;
  }
}
