/*
 * Binding class that connects LiveRelevantCarPopDialog's list field and click handler to views in
 * a given layout, and disconnects them on unbind. The constructor looks up the list and close
 * views, failing if either is missing, and wires the close view to onViewClicked through a
 * debouncing listener. unbind clears these links and the target.
 */
package com.ralvadex.news.comm.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.comm.R;

public class LiveRelevantCarPopDialog_ViewBinding<T extends LiveRelevantCarPopDialog> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public LiveRelevantCarPopDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
