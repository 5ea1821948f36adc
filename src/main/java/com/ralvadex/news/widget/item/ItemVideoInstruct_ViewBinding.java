/*
 * Connects the three bound view fields of ItemVideoInstruct to views found by id in the source
 * view, and clears them again on unbind.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemVideoInstruct_ViewBinding<T extends ItemVideoInstruct> implements Unbinder {
  protected T target;

  @UiThread
  public ItemVideoInstruct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mSeriesName = Utils.findRequiredViewAsType(source, R.id.series_name, "field 'mSeriesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTitleLayout = null;
    target.mSeriesName = null;

    this.target = null;
  }
}
