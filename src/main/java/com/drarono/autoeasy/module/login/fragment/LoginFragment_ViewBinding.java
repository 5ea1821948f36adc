/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up ten views by id and
 * stores them in the fragment's fields. It then gives nine views click listeners that all forward
 * to target.onViewClicked, which has to tell them apart by the view it is passed. Each clickable
 * view is also kept here so that unbind can detach its listener. Bind on the UI thread before the
 * fields are used, and unbind once when the views go away; after that the fragment's fields are
 * null.
 */
package com.drarono.autoeasy.module.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.widget.PoliceView;
import com.drarono.autoeasy.module.login.widget.SubmitView;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value to reject a second call.
   */
  protected T target;

  /**
   * These nine references exist only so unbind can remove the listeners; several are the same
   * views as the fragment's fields, such as btn_login and tv_change_login.
   */
  private View viewIvQqlogin;

  private View viewIvWxlogin;

  private View viewIvWblogin;

  private View viewTvChangeLogin;

  private View viewBtnGetMsgCode;

  private View viewBtnLogin;

  private View viewTvForgetPwd;

  private View viewIvClearPhoneNumber;

  private View viewIvClearDynamicPwd;

  /**
   * source is the root that is searched. Each lookup below throws an exception naming the field or
   * method if the id is missing, so a layout that lacks any of these ids cannot be bound.
   */
  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view, so a view of another class under the id fails
    // here rather than later in the fragment.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtDynamicPwd = Utils.findRequiredViewAsType(source, R.id.et_dynamic_pwd, "field 'mEtDynamicPwd'", EditText.class);
    target.mGetMsgCode = Utils.findRequiredViewAsType(source, R.id.btn_get_msg_code, "field 'mGetMsgCode'", Button.class);
    // The submit button and the policy view are the module's own widget classes, so the layout
    // must declare these types.
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", SubmitView.class);
    target.mUserPolicy = Utils.findRequiredViewAsType(source, R.id.user_policy, "field 'mUserPolicy'", PoliceView.class);
    target.mForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'mForgetPwd'", TextView.class);
    target.mChangeLogin = Utils.findRequiredViewAsType(source, R.id.tv_change_login, "field 'mChangeLogin'", TextView.class);
    target.mClearPhoneNumber = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone_number, "field 'mClearPhoneNumber'", ImageView.class);
    target.mClearDynamicPwd = Utils.findRequiredViewAsType(source, R.id.iv_clear_dynamic_pwd, "field 'mClearDynamicPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_qqlogin, "method 'onViewClicked'");
    viewIvQqlogin = view;
    // DebouncingOnClickListener drops a tap that comes before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxlogin, "method 'onViewClicked'");
    viewIvWxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wblogin, "method 'onViewClicked'");
    viewIvWblogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looking tv_change_login up again after binding it as mChangeLogin returns the same view, so
    // the field and the listener share it.
    view = Utils.findRequiredView(source, R.id.tv_change_login, "method 'onViewClicked'");
    viewTvChangeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_msg_code, "method 'onViewClicked'");
    viewBtnGetMsgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone_number, "method 'onViewClicked'");
    viewIvClearPhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_dynamic_pwd, "method 'onViewClicked'");
    viewIvClearDynamicPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call it only once; an override must call super so these references are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise call methods on the view fields that
    // are already null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets the old view tree be collected while the fragment
    // instance lives on.
    target.mTitle = null;
    target.mEtPhoneNumber = null;
    target.mEtDynamicPwd = null;
    target.mGetMsgCode = null;
    target.mBtnLogin = null;
    target.mUserPolicy = null;
    target.mForgetPwd = null;
    target.mChangeLogin = null;
    target.mClearPhoneNumber = null;
    target.mClearDynamicPwd = null;

    // Removing each listener drops the anonymous listener's reference to target, so a view that
    // outlives the binding no longer calls into the fragment.
    viewIvQqlogin.setOnClickListener(null);
    viewIvQqlogin = null;
    viewIvWxlogin.setOnClickListener(null);
    viewIvWxlogin = null;
    viewIvWblogin.setOnClickListener(null);
    viewIvWblogin = null;
    viewTvChangeLogin.setOnClickListener(null);
    viewTvChangeLogin = null;
    viewBtnGetMsgCode.setOnClickListener(null);
    viewBtnGetMsgCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewIvClearPhoneNumber.setOnClickListener(null);
    viewIvClearPhoneNumber = null;
    viewIvClearDynamicPwd.setOnClickListener(null);
    viewIvClearDynamicPwd = null;

    // Cleared last, so an exception above leaves the binding marked as still bound.
    this.target = null;
  }
}
