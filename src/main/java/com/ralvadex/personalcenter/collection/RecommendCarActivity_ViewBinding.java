/*
 * Fills RecommendCarActivity's four annotated view fields from views found by id under a source
 * view, and clears them on unbind. ButterKnife's findRequiredViewAsType throws
 * IllegalStateException when an id is absent or the view has a different type, so construction
 * fails instead of leaving a null field. The stored target is what unbind clears, and it is set to
 * null afterwards.
 */
package com.ralvadex.personalcenter.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;

public class RecommendCarActivity_ViewBinding<T extends RecommendCarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvback = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvback'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvGetCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'mTvGetCoin'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is set to null at the end, a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvback = null;
    target.mRecyclerView = null;
    target.mTvGetCoin = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
