/*
 * Looks up the avatar ImageView and the change TextView by id in the given root view and assigns
 * them to the activity's fields. unbind clears those fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class BigAvatarActivity_ViewBinding<T extends BigAvatarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BigAvatarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or of another type, and the quoted field
    // name is used in its error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvChange = null;

    this.target = null;
  }
}
