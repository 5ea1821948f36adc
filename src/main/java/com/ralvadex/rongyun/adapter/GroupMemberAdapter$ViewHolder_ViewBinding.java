/*
 * Connects GroupMemberAdapter.ViewHolder to its row: the constructor looks up the avatar ImageView
 * and the name TextView by id in the source view and stores them in the holder's fields. unbind
 * sets both fields to null and drops the target, so a second unbind throws.
 */
package com.ralvadex.rongyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class GroupMemberAdapter$ViewHolder_ViewBinding<T extends GroupMemberAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupMemberAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another view type; the field text
    // names the holder field in that error.
    target.mMemberAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatarIv, "field 'mMemberAvatar'", ImageView.class);
    target.mMemberName = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'mMemberName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMemberAvatar = null;
    target.mMemberName = null;

    this.target = null;
  }
}
