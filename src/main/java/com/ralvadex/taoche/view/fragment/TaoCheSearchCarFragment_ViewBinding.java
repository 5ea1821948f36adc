/*
 * Wires the search-car fragment's view fields to the views of its inflated layout, and clears them
 * again. The constructor looks up each id under the given root view with ButterKnife's required
 * lookup, which fails if an id is missing or its view has another type. unbind nulls the same
 * fields and then drops the target, so it must come after the constructor and may run only once.
 */
package com.ralvadex.taoche.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.taoche.R;

public class TaoCheSearchCarFragment_ViewBinding<T extends TaoCheSearchCarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TaoCheSearchCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup searches below source, so source must be the root that holds all seven ids.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivEmptyFilter = Utils.findRequiredViewAsType(source, R.id.iv_empty_filter, "field 'ivEmptyFilter'", View.class);
    target.tvEmptyCity = Utils.findRequiredViewAsType(source, R.id.tv_empty_city, "field 'tvEmptyCity'", TextView.class);
    target.rlEmptyHeader = Utils.findRequiredViewAsType(source, R.id.rl_empty_header, "field 'rlEmptyHeader'", View.class);
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'mShadowView'", View.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from keeping the old view tree once the bindings are
    // cleared.
    target.flContent = null;
    target.recyclerView = null;
    target.ivEmptyFilter = null;
    target.tvEmptyCity = null;
    target.rlEmptyHeader = null;
    target.mShadowView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
