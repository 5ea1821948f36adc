/*
 * Binds a FiltratePricePopupWindow: a RangeSeekBar, a price text, a RecyclerView, a
 * StateSelectCarLayout, an all-price text and a FrameLayout are found in source and stored on the
 * popup. A tap on the all-price text calls the popup's no-argument onViewClicked. unbind clears
 * the fields and the listener and may be called just once.
 */
package com.ralvadex.carmodel.widget.popupwindow;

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

public class FiltratePricePopupWindow_ViewBinding<T extends FiltratePricePopupWindow> implements Unbinder {
  protected T target;

  private View viewTvAllPrice;

  @UiThread
  public FiltratePricePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRangebar = Utils.findRequiredViewAsType(source, R.id.rangebar, "field 'mRangebar'", RangeSeekBar.class);
    target.mTvShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'mTvShowPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'mRecyclerView'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'mButton'", StateSelectCarLayout.class);
    // tv_all_price is both a field and the click target, so the lookup below returns this same
    // view.
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mFlConfigConfrim = Utils.findRequiredViewAsType(source, R.id.fl_config_confirm, "field 'mFlConfigConfrim'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_price, "method 'onViewClicked'");
    viewTvAllPrice = view;
    // Debounced, so a tap arriving before the listener re-enables itself is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRangebar = null;
    target.mTvShowPrice = null;
    target.mRecyclerView = null;
    target.mButton = null;
    target.mTvAllPrice = null;
    target.mFlConfigConfrim = null;

    // The listener is removed while viewTvAllPrice still points at the view; it captured target
    // and would otherwise keep the popup reachable from the layout.
    viewTvAllPrice.setOnClickListener(null);
    viewTvAllPrice = null;

    this.target = null;
  }
}
