/*
 * Binds the recommend grid view to a MyViewHolder's liveView field on construction and clears it
 * on unbind. A missing view fails with the quoted field name. unbind nulls target first, so any
 * later call throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemRecommendGridLiveView;

public class LiveRecommendAdapter$MyViewHolder_ViewBinding<T extends LiveRecommendAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRecommendAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.liveView = Utils.findRequiredViewAsType(source, R.id.recommend_id, "field 'liveView'", ItemRecommendGridLiveView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveView = null;
  }
}
