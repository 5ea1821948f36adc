/*
 * Connects OrderDriverDialogActivity's layout to the activity. The constructor looks up the list
 * and root views into its fields and routes taps on the close image and content area to close()
 * and hide(); unbind() undoes all of it. Each required lookup throws when its id is absent from
 * the layout.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class OrderDriverDialogActivity_ViewBinding<T extends OrderDriverDialogActivity> implements Unbinder {
  protected T target;

  private View viewClose;

  private View viewContent;

  @UiThread
  public OrderDriverDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cluesRlAskPriceDialog = Utils.findRequiredViewAsType(source, R.id.clues_rl_ask_price_dialog, "field 'cluesRlAskPriceDialog'", RecyclerView.class);
    target.cluesRlRoot = Utils.findRequiredView(source, R.id.clues_rl_root, "field 'cluesRlRoot'");
    view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
    viewClose = view;
    // The debouncing listener drops repeat taps that arrive while a click is still being handled,
    // so a quick double tap calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_ll_content, "method 'hide'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cluesRlAskPriceDialog = null;
    target.cluesRlRoot = null;

    // Listeners are removed and view references dropped so the views no longer point back at the
    // activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewContent.setOnClickListener(null);
    viewContent = null;

    this.target = null;
  }
}
