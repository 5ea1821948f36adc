/*
 * Binds the dialog activity's list, empty-state, root and content views to its fields, and routes
 * clicks on the close view to target.close(). The close view is kept in a field so unbind can
 * remove its listener as well as clear the target's fields.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class ComplexOrderDriverDialogActivity_ViewBinding<T extends ComplexOrderDriverDialogActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View closeView;

  @UiThread
  public ComplexOrderDriverDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.cluesRlAskPriceDialog = Utils.findRequiredViewAsType(source, R.id.clues_rl_ask_price_dialog, "field 'cluesRlAskPriceDialog'", RecyclerView.class);
    target.cluesEmpty = Utils.findRequiredViewAsType(source, R.id.rl_clues_empty, "field 'cluesEmpty'", RelativeLayout.class);
    // The root is looked up as a plain View, with no type check.
    target.cluesRlRoot = Utils.findRequiredView(source, R.id.clues_rl_root, "field 'cluesRlRoot'");
    target.cluesLlContent = Utils.findRequiredViewAsType(source, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
    closeView = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
    // A debouncing listener drops clicks that arrive right after one it accepted, so a double tap
    // calls close once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cluesRlAskPriceDialog = null;
    target.cluesEmpty = null;
    target.cluesRlRoot = null;
    target.cluesLlContent = null;

    // Removing the listener stops a later tap from calling close on an activity whose bindings are
    // gone.
    closeView.setOnClickListener(null);
    closeView = null;

    // Clearing the target makes any further unbind throw.
    this.target = null;
  }
}
