/*
 * Connects VideoPlayActivity's action layout, back icon and video view by id in the constructor,
 * and each one must exist. unbind clears all three and the target, and throws if it is called a
 * second time.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.lib.player.detail.BpVideoView;
import com.ralvadex.news.R;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'mActionLayout'", RelativeLayout.class);
    target.mActionBackIv = Utils.findRequiredViewAsType(source, R.id.leftActionIv, "field 'mActionBackIv'", ImageView.class);
    target.mBpView = Utils.findRequiredViewAsType(source, R.id.bp_video, "field 'mBpView'", BpVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionLayout = null;
    target.mActionBackIv = null;
    target.mBpView = null;

    this.target = null;
  }
}
