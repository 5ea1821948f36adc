/*
 * Fills three fields of FiltrateConfigActivity with their views by id and clears them again on
 * unbind. ButterKnife.bind in the activity hands back this binding as its Unbinder.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

public class FiltrateConfigActivity_ViewBinding<T extends FiltrateConfigActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FiltrateConfigActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain all three views.
    target.mSelectedLabelsView = Utils.findRequiredViewAsType(source, R.id.carmodel_hlv_selected_labels, "field 'mSelectedLabelsView'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.carmodel_btn_sel_car_config_confrim, "field 'mButton'", StateSelectCarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_sel_config_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelectedLabelsView = null;
    target.mButton = null;
    target.mRecyclerView = null;

    // Dropping target stops this binding from holding the activity after unbind.
    this.target = null;
  }
}
