/*
 * Binds UpdateNoticeGroupChatActivity's edit box to the view with id edit in a source view, and
 * sets it back to null on unbind.
 */
package com.ralvadex.rongyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class UpdateNoticeGroupChatActivity_ViewBinding<T extends UpdateNoticeGroupChatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateNoticeGroupChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no EditText with that id is found.
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdit = null;

    this.target = null;
  }
}
