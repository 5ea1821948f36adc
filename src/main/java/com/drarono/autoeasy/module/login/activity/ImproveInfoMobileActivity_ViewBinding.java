/*
 * Binds the five view fields of ImproveInfoMobileActivity from an inflated layout and clears them
 * again. The constructor looks up each view by id, checks its type and assigns it to the activity.
 * unbind nulls the same fields and drops the target, so a second unbind throws.
 */
package com.drarono.autoeasy.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.widget.PoliceView;
import com.drarono.autoeasy.module.login.widget.SelectionEditText;
import com.drarono.autoeasy.module.login.widget.SubmitView;

public class ImproveInfoMobileActivity_ViewBinding<T extends ImproveInfoMobileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImproveInfoMobileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has a different type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", SelectionEditText.class);
    target.policeView = Utils.findRequiredViewAsType(source, R.id.tv_user_policy, "field 'policeView'", PoliceView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.view_next, "field 'submitView'", SubmitView.class);
    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTitleTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.policeView = null;
    target.ivBack = null;
    target.submitView = null;
    target.tvTitleTips = null;

    this.target = null;
  }
}
