/*
 * Binds the three view fields of ProgramItemAdapter.ViewHolder. The constructor finds the cover
 * image, episode label and title by id in the source view and stores them on the target. unbind
 * nulls all three and drops the target. The two calls pair up once per binding, because a second
 * unbind throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ProgramItemAdapter$ViewHolder_ViewBinding<T extends ProgramItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProgramItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mIvVideoBg'", ImageView.class);
    target.mTvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTvVideoTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding has no target, so repeating unbind fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvVideoBg = null;
    target.mTvVideoTime = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
