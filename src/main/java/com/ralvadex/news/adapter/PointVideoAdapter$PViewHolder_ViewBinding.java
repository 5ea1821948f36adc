/*
 * Binds the root layout, cover image, duration text and title text of a PointVideoAdapter cell
 * holder to their layout ids, and clears them on unbind. Construction throws if any id is missing
 * or has another view type. Target is nulled last, so a second unbind throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class PointVideoAdapter$PViewHolder_ViewBinding<T extends PointVideoAdapter.PViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PointVideoAdapter$PViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'mRootRl'", RelativeLayout.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.pointVideoCoverIv, "field 'mCoverIv'", ImageView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.pointVideoDurationTv, "field 'mDurationTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.pointVideoTitleTv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the holder's fields are cleared; the views themselves are not changed.
    target.mRootRl = null;
    target.mCoverIv = null;
    target.mDurationTv = null;
    target.mTitleTv = null;

    this.target = null;
  }
}
