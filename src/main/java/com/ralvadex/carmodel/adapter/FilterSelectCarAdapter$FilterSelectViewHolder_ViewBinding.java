/*
 * Binds the filter-select row holder's views. The constructor finds the required
 * carmodel_filter_car_item view and stores it in mCarView, and unbind clears it again.
 */
package com.ralvadex.carmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.FilterCarItemView;

public class FilterSelectCarAdapter$FilterSelectViewHolder_ViewBinding<T extends FilterSelectCarAdapter.FilterSelectViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FilterSelectCarAdapter$FilterSelectViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing from the source or is not a FilterCarItemView.
    target.mCarView = Utils.findRequiredViewAsType(source, R.id.carmodel_filter_car_item, "field 'mCarView'", FilterCarItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarView = null;

    this.target = null;
  }
}
