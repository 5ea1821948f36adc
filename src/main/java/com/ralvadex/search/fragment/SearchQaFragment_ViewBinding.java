/*
 * Fills a SearchQaFragment's recyclerView, flContent and refreshLayout from the ids rv_qa,
 * fl_content and search_container_smart. Each lookup fails with the quoted field name when the
 * view is missing or has another type. unbind() nulls the three fields and the target.
 */
package com.ralvadex.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;

public class SearchQaFragment_ViewBinding<T extends SearchQaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchQaFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_qa, "field 'recyclerView'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", ViewGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_container_smart, "field 'refreshLayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing is one-shot: a second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.flContent = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
