/*
 * Fills the three view fields of VideoGuideSummaryFragment from an inflated view tree and clears
 * them on unbind. The source passed in must contain recycle_view, smart_container and
 * view_stub_scroll_empty.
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

public class VideoGuideSummaryFragment_ViewBinding<T extends VideoGuideSummaryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoGuideSummaryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the field name in
    // the message, so a layout mismatch fails here and not at first use.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartContainer = Utils.findRequiredViewAsType(source, R.id.smart_container, "field 'mSmartContainer'", BPRefreshLayout.class);
    target.mViewStubScrollEmpty = Utils.findRequiredViewAsType(source, R.id.view_stub_scroll_empty, "field 'mViewStubScrollEmpty'", ViewStub.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the last step clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mSmartContainer = null;
    target.mViewStubScrollEmpty = null;

    this.target = null;
  }
}
