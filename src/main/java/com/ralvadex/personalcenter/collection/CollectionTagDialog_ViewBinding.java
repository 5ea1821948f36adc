/*
 * Binds CollectionTagDialog's tips text and routes clicks on confirm and cancel to its onClick
 * through debouncing listeners. A missing id fails at bind time, and unbind clears the field and
 * the listeners and throws if it is repeated.
 */
package com.ralvadex.personalcenter.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class CollectionTagDialog_ViewBinding<T extends CollectionTagDialog> implements Unbinder {
  protected T target;

  private View viewTvConfirm;

  private View viewTvCancel;

  @UiThread
  public CollectionTagDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // The confirm and cancel views are not fields of the dialog, so they are held here only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTips = null;

    // Detaching the listeners drops their reference to the dialog.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    this.target = null;
  }
}
