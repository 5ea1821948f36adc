/*
 * Binds a ConfigFilterPopup: a title, a NoScrollGridView and two text views are looked up in
 * source and assigned to the popup's fields, and those same two text views get click listeners,
 * tv_config_only calling onViewClicked and tv_config_close calling onCloseClicked. unbind clears
 * the fields and listeners and may run only once.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class ConfigFilterPopup_ViewBinding<T extends ConfigFilterPopup> implements Unbinder {
  protected T target;

  private View viewTvConfigOnly;

  private View viewTvConfigClose;

  @UiThread
  public ConfigFilterPopup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvConfigTitle = Utils.findRequiredViewAsType(source, R.id.tv_config_title, "field 'mTvConfigTitle'", TextView.class);
    target.mGvConfigFilter = Utils.findRequiredViewAsType(source, R.id.gv_config_filter, "field 'mGvConfigFilter'", NoScrollGridView.class);
    target.mTvConfigOnly = Utils.findRequiredViewAsType(source, R.id.tv_config_only, "field 'mTvConfigOnly'", TextView.class);
    target.mTvConfigClose = Utils.findRequiredViewAsType(source, R.id.tv_config_close, "field 'mTvConfigClose'", TextView.class);
    // This is the same view as mTvConfigOnly, looked up again to attach the click, so the two
    // references point to one widget.
    view = Utils.findRequiredView(source, R.id.tv_config_only, "method 'onViewClicked'");
    viewTvConfigOnly = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_config_close, "method 'onCloseClicked'");
    viewTvConfigClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvConfigTitle = null;
    target.mGvConfigFilter = null;
    target.mTvConfigOnly = null;
    target.mTvConfigClose = null;

    // Listeners are cleared because each one captured target; without this the views would keep
    // the popup reachable.
    viewTvConfigOnly.setOnClickListener(null);
    viewTvConfigOnly = null;
    viewTvConfigClose.setOnClickListener(null);
    viewTvConfigClose = null;

    this.target = null;
  }
}
