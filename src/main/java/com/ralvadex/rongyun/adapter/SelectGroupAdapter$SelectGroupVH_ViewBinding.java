/*
 * Binds the avatar ImageView and the name and type TextViews of a group row to its holder by
 * resource id, throwing if any is missing or of the wrong type. unbind nulls those three fields
 * and then target, so calling it a second time throws IllegalStateException.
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

public class SelectGroupAdapter$SelectGroupVH_ViewBinding<T extends SelectGroupAdapter.SelectGroupVH> implements Unbinder {
  protected T target;

  @UiThread
  public SelectGroupAdapter$SelectGroupVH_ViewBinding(T target, View source) {
    this.target = target;

    target.groupAvatarIv = Utils.findRequiredViewAsType(source, R.id.itemSelectGroupAvatar, "field 'groupAvatarIv'", ImageView.class);
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.itemSelectGroupName, "field 'groupNameTv'", TextView.class);
    target.groupTypeTv = Utils.findRequiredViewAsType(source, R.id.itemSelectGroupType, "field 'groupTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupAvatarIv = null;
    target.groupNameTv = null;
    target.groupTypeTv = null;

    this.target = null;
  }
}
