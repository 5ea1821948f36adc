/*
 * Connects ChangeMobileFragment's four view fields and its onClick handler to the inflated layout.
 * Only the code and submit views get listeners, each a DebouncingOnClickListener, and the fragment
 * adds its own text watcher. Those two views are kept so that unbind can remove their listeners
 * after nulling the fragment's fields.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.drarono.autoeasy.module.login.widget.SubmitView;

public class ChangeMobileFragment_ViewBinding<T extends ChangeMobileFragment> implements Unbinder {
  protected T target;

  private View tvCodeView;

  private View btnSureView;

  @UiThread
  public ChangeMobileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'etPhone'", EditText.class);
    // The text fields need no listener here, so they are only looked up and cast, and a missing id
    // throws.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", SubmitView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once, because target is cleared at the end and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnSure = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
