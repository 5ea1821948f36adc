/*
 * Binds the three AllNewsFragment view fields by id and clears them again. The constructor fills
 * them from the source view, and unbind sets them and the target to null.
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

public class AllNewsFragment_ViewBinding<T extends AllNewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllNewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, and the message names
    // the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mBPRefreshLayout = null;
    target.mLayout = null;

    this.target = null;
  }
}
