/*
 * Fills the three view fields of VideoGuideAtlasFragment from an inflated view tree and clears
 * them on unbind. The source passed in must contain fl_root, recycle_view and smart_container.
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

public class VideoGuideAtlasFragment_ViewBinding<T extends VideoGuideAtlasFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoGuideAtlasFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the field name in
    // the message, so a layout mismatch fails here and not at first use.
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartContainer = Utils.findRequiredViewAsType(source, R.id.smart_container, "field 'mSmartContainer'", BPRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlRoot = null;

    target.mRecycleView = null;
    target.mSmartContainer = null;

    this.target = null;
  }
}
