/*
 * Binds the four views that VerifyMsgCodeActivity uses and clears them on unbind. Three are
 * type-checked on lookup; pbSending is taken as a plain View because the activity only changes its
 * visibility.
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
import com.drarono.autoeasy.module.login.view.VerifyEditText;

public class VerifyMsgCodeActivity_ViewBinding<T extends VerifyMsgCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VerifyMsgCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", VerifyEditText.class);
    target.pbSending = Utils.findRequiredView(source, R.id.pb_sending, "field 'pbSending'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvSend = null;
    target.etVerify = null;
    target.pbSending = null;

    this.target = null;
  }
}
