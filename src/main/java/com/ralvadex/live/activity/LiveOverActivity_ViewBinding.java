/*
 * Binds LiveOverActivity's seven view fields from a source view tree by resource id and clears
 * them again on unbind. The constructor fills every field with findRequiredViewAsType, which fails
 * with a message naming the field when a view is missing or of the wrong type. unbind sets each
 * field and the stored target to null.
 */
package com.ralvadex.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.live.R;

public class LiveOverActivity_ViewBinding<T extends LiveOverActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the same activity's fields. It is null once unbind has run.
   */
  protected T target;

  @UiThread
  public LiveOverActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Uses the R ids, while the activity's annotations name the same views through R2.
    target.tvLiveTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_live_total_time, "field 'tvLiveTotalTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvAudienceNumber = Utils.findRequiredViewAsType(source, R.id.tv_audience_number, "field 'tvAudienceNumber'", TextView.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLiveTotalTime = null;
    target.ivAvatar = null;
    target.tvLiveTitle = null;
    target.tvAudienceNumber = null;
    target.tvCommend = null;
    target.tvComment = null;
    target.tvClose = null;

    this.target = null;
  }
}
