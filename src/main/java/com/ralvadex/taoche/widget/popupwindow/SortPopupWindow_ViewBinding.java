/*
 * Binds the sort popup's content container and list fields to their views under a root view.
 * Clicks on the content container go through a debouncing listener to the popup's onClick. unbind
 * clears both fields, removes that listener and drops the target, and it may run only once.
 */
package com.ralvadex.taoche.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.taoche.R;

public class SortPopupWindow_ViewBinding<T extends SortPopupWindow> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View viewLlContent;

  @UiThread
  public SortPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The llContent id is looked up a second time, as a plain view, to attach the click listener.
    view = Utils.findRequiredView(source, R.id.llContent, "method 'onClick'");
    viewLlContent = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContent = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    viewLlContent.setOnClickListener(null);
    viewLlContent = null;

    this.target = null;
  }
}
