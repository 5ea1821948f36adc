/*
 * Binds and unbinds the RecyclerView field of an ActivitiesView. The constructor looks the view up
 * by id in source and casts it, and fails if the view is absent or of another type. unbind clears
 * the field and the target, and a second unbind throws IllegalStateException.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class ActivitiesView_ViewBinding<T extends ActivitiesView> implements Unbinder {
  protected T target;

  @UiThread
  public ActivitiesView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.personcenter_activities_recycler, "field 'mRecyclerView'", RecyclerView.class);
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
