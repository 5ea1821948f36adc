/*
 * Connects a SearchResultFragment to its views. The constructor finds the refresh layout and the
 * result list in the inflated view by id and stores them in the fragment's fields; unbind() clears
 * them again.
 */
package com.ralvadex.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the view is missing or has another class; the quoted field name goes into that
    // error message.
    target.refreshResult = Utils.findRequiredViewAsType(source, R.id.refresh_result, "field 'refreshResult'", BPRefreshLayout.class);
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshResult = null;
    target.mRvResult = null;

    this.target = null;
  }
}
