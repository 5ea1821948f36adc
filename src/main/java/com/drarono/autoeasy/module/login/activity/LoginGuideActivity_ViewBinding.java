/*
 * Binds the single status-bar view field of LoginGuideActivity and clears it on unbind. Because
 * unbind nulls target, calling it twice throws.
 */
package com.drarono.autoeasy.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarono.autoeasy.module.login.R;

public class LoginGuideActivity_ViewBinding<T extends LoginGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Looked up as a plain View, so only its presence is checked, not its type.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;

    this.target = null;
  }
}
