/*
 * Binds CandyFiveView: the constructor finds recycler_view in source and assigns it to the
 * target's mRecyclerView, with Utils failing when the view is missing. unbind nulls that field and
 * the target, and a second call throws IllegalStateException.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class CandyFiveView_ViewBinding<T extends CandyFiveView> implements Unbinder {
  protected T target;

  @UiThread
  public CandyFiveView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
