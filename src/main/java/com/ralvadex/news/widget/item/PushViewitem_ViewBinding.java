/*
 * ButterKnife binding for PushViewitem. The constructor looks up the open button, close image and
 * container by id in the source view and writes them straight into the target's protected fields.
 * unbind nulls those fields and drops the target, so each binding instance can be cleared once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class PushViewitem_ViewBinding<T extends PushViewitem> implements Unbinder {
  protected T target;

  @UiThread
  public PushViewitem_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is what that error message reports.
    target.mOpenPush = Utils.findRequiredViewAsType(source, R.id.new_push_open_btn, "field 'mOpenPush'", Button.class);
    target.mClosePush = Utils.findRequiredViewAsType(source, R.id.push_close_im, "field 'mClosePush'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOpenPush = null;
    target.mClosePush = null;
    target.mRelativeLayout = null;

    this.target = null;
  }
}
