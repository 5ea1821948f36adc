/*
 * Ties PriceAskDialogTestActivity's layout to it. The list view goes into mRecyclerViewList, and
 * taps on the close, add and remove views call close(), add() and remove(). unbind() clears the
 * field, detaches the three listeners and drops the target, after which a second call throws.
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

public class PriceAskDialogTestActivity_ViewBinding<T extends PriceAskDialogTestActivity> implements Unbinder {
  protected T target;

  private View viewClose;

  private View viewAdd;

  private View viewRemove;

  @UiThread
  public PriceAskDialogTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw during construction if the layout lacks the id, naming the field or
    // method in the message.
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.clues_recy, "field 'mRecyclerViewList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
    viewClose = view;
    // The debouncing listener drops repeat taps that arrive while a click is still being handled,
    // and the same holds for add and remove below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_remove, "method 'remove'");
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the field so the activity no longer holds the unbound list view.
    target.mRecyclerViewList = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;

    this.target = null;
  }
}
