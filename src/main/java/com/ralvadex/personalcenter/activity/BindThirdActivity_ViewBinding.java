/*
 * Wires the activity's views once the layout exists. It looks up the three status labels into the
 * target's fields and attaches debounced click listeners to the three platform rows, all of which
 * route to target.onClick. The row views are kept so that unbind can remove their listeners;
 * unbind then clears the target's fields and its own references.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class BindThirdActivity_ViewBinding<T extends BindThirdActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View wxView;

  private View qqView;

  private View wbView;

  @UiThread
  public BindThirdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvBindWX = Utils.findRequiredViewAsType(source, R.id.binding1, "field 'mTvBindWX'", TextView.class);
    target.mTvBindQQ = Utils.findRequiredViewAsType(source, R.id.binding2, "field 'mTvBindQQ'", TextView.class);
    target.mTvBindWB = Utils.findRequiredViewAsType(source, R.id.binding3, "field 'mTvBindWB'", TextView.class);
    View view;
    // Each row gets its own listener, but all call the same onClick, which tells the rows apart by
    // view id; DebouncingOnClickListener drops rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onClick'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_QQ, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wbo, "method 'onClick'");
    wbView = view;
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
    // unbind may run only once per instance; a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBindWX = null;
    target.mTvBindQQ = null;
    target.mTvBindWB = null;

    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wbView.setOnClickListener(null);
    wbView = null;

    this.target = null;
  }
}
