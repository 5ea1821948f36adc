/*
 * Wires btn_close to the activity's onClick and keeps the view, so unbind can detach the listener
 * and drop both references.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class ReceiveAwardTipActivity_ViewBinding<T extends ReceiveAwardTipActivity> implements Unbinder {
  protected T target;

  private View closeButton;

  @UiThread
  public ReceiveAwardTipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeButton = view;
    // DebouncingOnClickListener ignores taps that follow another too quickly, so a fast double tap
    // reaches onClick once.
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
    // Calling unbind again throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
