/*
 * Butter Knife binding for ImproveInfoActivity. The constructor looks up each @BindView id under
 * the given root view and writes that view into the matching field of target, and unbind sets
 * those fields back to null. The findRequiredView variants throw when an id is missing or has the
 * wrong type, and the quoted field name goes into the error message.
 */
package com.drarono.autoeasy.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarono.autoeasy.module.login.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.drarono.autoeasy.module.login.widget.SubmitView;

public class ImproveInfoActivity_ViewBinding<T extends ImproveInfoActivity> implements Unbinder {
  /**
   * target is held until unbind, and a null target marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public ImproveInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.cIvAvatar = Utils.findRequiredViewAsType(source, R.id.user_icon_view, "field 'cIvAvatar'", CircleImageView.class);
    target.etGender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'etGender'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", SubmitView.class);
    target.viewNickNameLine = Utils.findRequiredView(source, R.id.view_nick_name_line, "field 'viewNickNameLine'");
    target.tvNickNameErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_nick_error_tips, "field 'tvNickNameErrorTips'", TextView.class);
    target.viewGenderNameLine = Utils.findRequiredView(source, R.id.view_gender_line, "field 'viewGenderNameLine'");
    target.tvGenderNameErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_gender_error_tips, "field 'tvGenderNameErrorTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.cIvAvatar = null;
    target.etGender = null;
    target.tvGender = null;
    target.btnFinish = null;
    target.viewNickNameLine = null;
    target.tvNickNameErrorTips = null;
    target.viewGenderNameLine = null;
    target.tvGenderNameErrorTips = null;

    // target is cleared last so the null check above catches any repeated unbind call.
    this.target = null;
  }
}
