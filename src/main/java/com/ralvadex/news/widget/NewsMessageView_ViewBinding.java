/*
 * Connects NewsMessageView to its close image. The constructor finds the required view, stores it
 * cast as an ImageView in mCloseView and routes debounced clicks to onViewClicked. unbind clears
 * the field and the listener, and throws if called a second time, since target is nulled on the
 * first call.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class NewsMessageView_ViewBinding<T extends NewsMessageView> implements Unbinder {
  protected T target;

  private View closeTxtView;

  @UiThread
  public NewsMessageView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_txt, "field 'mCloseView' and method 'onViewClicked'");
    target.mCloseView = Utils.castView(view, R.id.close_txt, "field 'mCloseView'", ImageView.class);
    closeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseView = null;

    // Dropping the listener releases its reference to the target.
    closeTxtView.setOnClickListener(null);
    closeTxtView = null;

    this.target = null;
  }
}
