/*
 * Binds the avatar and name fields of an AttentionUserView to views found in the source view, and
 * unbind clears them. A required view that is missing or has the wrong type fails at construction;
 * calling unbind twice throws IllegalStateException.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.UserImageView;

public class AttentionUserView_ViewBinding<T extends AttentionUserView> implements Unbinder {
  protected T target;

  @UiThread
  public AttentionUserView_ViewBinding(T target, View source) {
    this.target = target;

    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mUserImage'", UserImageView.class);
    target.mUserTxt = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserImage = null;
    target.mUserTxt = null;

    // Clearing target makes a second unbind fail instead of running silently.
    this.target = null;
  }
}
