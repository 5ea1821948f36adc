/*
 * Binds the fragment's six view fields from the inflated layout and wires the code and commit
 * views to onClickGetCode and onClickCommit. The constructor fails if a required view is absent or
 * of the wrong type, and the quoted description names the field in the error. unbind reverses the
 * binding: it nulls the fields, removes both listeners and drops the target, so a second call
 * throws.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class VirtualPrizeFragment_ViewBinding<T extends VirtualPrizeFragment> implements Unbinder {
  protected T target;

  /**
   * These click views are kept so that unbind can detach their listeners.
   */
  private View getCodeView;

  private View commitView;

  @UiThread
  public VirtualPrizeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvPrize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'mIvPrize'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'mEtMsgCode'", EditText.class);
    View view;
    // The view is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_get_msg_code, "field 'mTvGetMsgCode' and method 'onClickGetCode'");
    target.mTvGetMsgCode = Utils.castView(view, R.id.tv_get_msg_code, "field 'mTvGetMsgCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener turns clicks that arrive in quick succession into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGetCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClickCommit'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPrize = null;
    target.mTvName = null;
    target.mEtPhoneNum = null;
    target.mEtMsgCode = null;
    target.mTvGetMsgCode = null;
    target.mTvCommit = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // The target is cleared last, so the check at the top catches any repeat call.
    this.target = null;
  }
}
