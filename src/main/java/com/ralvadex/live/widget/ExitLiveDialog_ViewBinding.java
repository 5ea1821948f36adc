/*
 * Finds the exit dialog's three text views by id in a source view, assigns them to the dialog's
 * fields, and clears those fields on unbind. The one-argument constructor uses the dialog window's
 * decor view as the source.
 */
package com.ralvadex.live.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.live.R;

/** Fills the exit dialog's bound fields from its content view. */
public class ExitLiveDialog_ViewBinding implements Unbinder {
  private ExitLiveDialog target;

  @UiThread
  public ExitLiveDialog_ViewBinding(ExitLiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitLiveDialog_ViewBinding(ExitLiveDialog target, View source) {
    this.target = target;
    // Throws, naming the field, if the id is missing or its view is not a TextView.
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvGoOn = Utils.findRequiredViewAsType(source, R.id.tv_go_on, "field 'tvGoOn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitLiveDialog target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvExit = null;
    target.tvTips = null;
    target.tvGoOn = null;
  }
}
