/*
 * Connects MsgVideoShareView's four fields to the views of its inflated layout. The constructor
 * looks each one up by id, and unbind clears them. unbind succeeds only once.
 */
package com.ralvadex.rongyun.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class MsgVideoShareView_ViewBinding<T extends MsgVideoShareView> implements Unbinder {
  protected T target;

  @UiThread
  public MsgVideoShareView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is of another type, naming the field in the error.
    target.mShareAvatarIv = Utils.findRequiredViewAsType(source, R.id.shareAvatarIv, "field 'mShareAvatarIv'", ImageView.class);
    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.shareTitleTv, "field 'mShareTitleTv'", TextView.class);
    target.mShareImageIv = Utils.findRequiredViewAsType(source, R.id.shareImageIv, "field 'mShareImageIv'", ImageView.class);
    target.mShareContentTv = Utils.findRequiredViewAsType(source, R.id.shareContentTv, "field 'mShareContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareAvatarIv = null;
    target.mShareTitleTv = null;
    target.mShareImageIv = null;
    target.mShareContentTv = null;

    // Marks the binding as used, so a second unbind reaches the guard above.
    this.target = null;
  }
}
