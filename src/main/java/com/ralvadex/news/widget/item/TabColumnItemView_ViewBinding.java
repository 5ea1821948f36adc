/*
 * ButterKnife binding for TabColumnItemView. It writes the recycler view found by id into the
 * target's field, and unbind clears that field and the target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TabColumnItemView_ViewBinding<T extends TabColumnItemView> implements Unbinder {
  protected T target;

  @UiThread
  public TabColumnItemView_ViewBinding(T target, View source) {
    this.target = target;

    // This throws when R.id.recycle_view is missing from the source or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
