/*
 * Connects a MemberView's view fields to the views inside an inflated layout and releases them
 * again. The constructor looks up each required view by id and writes it into the target. unbind
 * nulls those fields and drops the target, so it may run only once after construction.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class MemberView_ViewBinding<T extends MemberView> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type, so the
   * layout must contain all nine views. The quoted text only names the field in that error.
   */
  @UiThread
  public MemberView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.root_user_info, "field 'mRlUserInfo'", ViewGroup.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvBigVip = Utils.findRequiredViewAsType(source, R.id.iv_big_vip, "field 'mIvBigVip'", ImageView.class);
    target.mRlNoLogin = Utils.findRequiredViewAsType(source, R.id.root_no_login, "field 'mRlNoLogin'", ViewGroup.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBgUnlogin = Utils.findRequiredView(source, R.id.view_bg_unlogin, "field 'viewBgUnlogin'");
    target.unLoginViewTop = Utils.findRequiredViewAsType(source, R.id.un_login_view_top, "field 'unLoginViewTop'", BottomColorView.class);
    target.loginViewTop = Utils.findRequiredViewAsType(source, R.id.login_view_top, "field 'loginViewTop'", BottomColorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlUserInfo = null;
    target.mTvName = null;
    target.mIvAvatar = null;
    target.mIvBigVip = null;
    target.mRlNoLogin = null;
    target.viewBg = null;
    target.viewBgUnlogin = null;
    target.unLoginViewTop = null;
    target.loginViewTop = null;

    this.target = null;
  }
}
