/*
 * Connects SettingFragment's view fields to views in an inflated layout, and releases them again.
 * The constructor looks up each view by id under the given root and assigns it to the target's
 * package-visible field. ButterKnife's Utils raises an error when a required view is missing or of
 * the wrong type. unbind sets every field to null, so the fragment no longer holds its views.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.widgets.AvatarImageView;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without any one of these ids fails at bind time instead
    // of leaving a null field.
    target.mSetCleanCache = Utils.findRequiredViewAsType(source, R.id.more_clendata_rl, "field 'mSetCleanCache'", RelativeLayout.class);
    target.mCacheView = Utils.findRequiredViewAsType(source, R.id.more_cachesize_tv, "field 'mCacheView'", TextView.class);
    target.mRlMoreAbout = Utils.findRequiredView(source, R.id.more_about_rl, "field 'mRlMoreAbout'");
    target.mMoreSetting = Utils.findRequiredView(source, R.id.more_set_setting, "field 'mMoreSetting'");
    target.mPush = Utils.findRequiredViewAsType(source, R.id.more_bbs_push_ctl_rl, "field 'mPush'", RelativeLayout.class);
    target.mRlPermissionSetting = Utils.findRequiredViewAsType(source, R.id.rl_permission_setting, "field 'mRlPermissionSetting'", RelativeLayout.class);
    target.mExitBtn = Utils.findRequiredViewAsType(source, R.id.user_info_exit, "field 'mExitBtn'", Button.class);
    target.mFeedbackView = Utils.findRequiredView(source, R.id.more_feedback_rl, "field 'mFeedbackView'");
    target.mVideoAutoSetting = Utils.findRequiredViewAsType(source, R.id.rl_video_auto_setting, "field 'mVideoAutoSetting'", RelativeLayout.class);
    target.mVideoAutoStatus = Utils.findRequiredViewAsType(source, R.id.type_net_setting, "field 'mVideoAutoStatus'", TextView.class);
    target.mCustomerService = Utils.findRequiredViewAsType(source, R.id.customer_service, "field 'mCustomerService'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", AvatarImageView.class);
    target.mIvBigV = Utils.findRequiredViewAsType(source, R.id.iv_big_v, "field 'mIvBigV'", ImageView.class);
    target.tvProtocol = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSetCleanCache = null;
    target.mCacheView = null;
    target.mRlMoreAbout = null;
    target.mMoreSetting = null;
    target.mPush = null;
    target.mRlPermissionSetting = null;
    target.mExitBtn = null;
    target.mFeedbackView = null;
    target.mVideoAutoSetting = null;
    target.mVideoAutoStatus = null;
    target.mCustomerService = null;
    target.mAvatar = null;
    target.mIvBigV = null;
    target.tvProtocol = null;

    this.target = null;
  }
}
