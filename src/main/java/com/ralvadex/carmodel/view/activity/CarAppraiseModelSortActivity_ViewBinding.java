/*
 * Finds the all-cars button, the car list and the loading container of a
 * CarAppraiseModelSortActivity by id and assigns them to its fields. Each lookup fails when the
 * view is missing or has the wrong type. unbind nulls all three fields and may run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarAppraiseModelSortActivity_ViewBinding<T extends CarAppraiseModelSortActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarAppraiseModelSortActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAllCarSortTv = Utils.findRequiredViewAsType(source, R.id.carmodel_all_car_tv, "field 'mAllCarSortTv'", TextView.class);
    target.mAllCarSortRv = Utils.findRequiredViewAsType(source, R.id.carmodel_all_car_sort_rv, "field 'mAllCarSortRv'", RecyclerView.class);
    target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container_rl, "field 'mLoadingContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAllCarSortTv = null;
    target.mAllCarSortRv = null;
    target.mLoadingContainer = null;

    // Clearing target makes any later unbind fail fast instead of touching a released activity.
    this.target = null;
  }
}
