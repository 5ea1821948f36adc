/*
 * Finds the root child of ItemViewRefreshBar, assigns it to the target's field and routes its
 * clicks to the target's onViewClicked. The clicked view is kept in clickTarget so unbind can
 * remove the listener after clearing the field. Only the first unbind succeeds.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewRefreshBar_ViewBinding<T extends ItemViewRefreshBar> implements Unbinder {
  protected T target;

  private View clickTarget;

  @UiThread
  public ItemViewRefreshBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    clickTarget = view = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot' and method 'onViewClicked'");
    target.mLlRoot = Utils.castView(view, R.id.ll_root, "field 'mLlRoot'", RelativeLayout.class);
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive too soon after a previous
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlRoot = null;

    // Removing the listener stops later taps from calling into a target whose fields are gone.
    clickTarget.setOnClickListener(null);
    clickTarget = null;
    this.target = null;
  }
}
