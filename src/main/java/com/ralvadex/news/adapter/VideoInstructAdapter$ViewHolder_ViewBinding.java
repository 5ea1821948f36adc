/*
 * Butter Knife binding for the video-instruct row holder: the constructor finds the cover image
 * and title views in the inflated row and writes them into the holder's fields, and unbind nulls
 * them again.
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

public class VideoInstructAdapter$ViewHolder_ViewBinding<T extends VideoInstructAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VideoInstructAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'mIvVideoBg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.car_video_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call finds the target already cleared and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvVideoBg = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
