/*
 * Wires the title TextView of CarPublishDetailHeaderTitleTwoViewHolder to its row view, and drops
 * that reference again on unbind.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class CarPublishDetailAdapter$CarPublishDetailHeaderTitleTwoViewHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishDetailHeaderTitleTwoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarPublishDetailAdapter$CarPublishDetailHeaderTitleTwoViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Fails here if the row has no R.id.tv_title view or if that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
