/*
 * Binds six views of the price filter screen onto the activity, including a RangeSeekBar and a
 * StateSelectCarLayout. It makes the all-price text call onViewClicked with no arguments. unbind
 * nulls the fields, detaches that one listener and drops the activity.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.RangeSeekBar;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

public class FiltratePriceActivity_ViewBinding<T extends FiltratePriceActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.mTvAllPrice. It is kept so unbind can detach its listener after that field
   * has been nulled.
   */
  private View viewTvAllPrice;

  @UiThread
  public FiltratePriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRangebar = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'mRangebar'", RangeSeekBar.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mTvShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'mTvShowPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlConfigConfrim = Utils.findRequiredViewAsType(source, R.id.fl_config_confrim, "field 'mFlConfigConfrim'", FrameLayout.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'mButton'", StateSelectCarLayout.class);
    // Second lookup of tv_all_price. The mTvAllPrice binding above already checked that it is a
    // TextView; this one checks only that the id exists.
    view = Utils.findRequiredView(source, R.id.tv_all_price, "method 'onViewClicked'");
    viewTvAllPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is not passed on, because the handler called here takes no
        // parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because this.target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRangebar = null;
    target.mTvAllPrice = null;
    target.mTvShowPrice = null;
    target.mRecyclerView = null;
    target.mFlConfigConfrim = null;
    target.mButton = null;

    viewTvAllPrice.setOnClickListener(null);
    viewTvAllPrice = null;

    this.target = null;
  }
}
