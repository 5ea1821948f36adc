/*
 * Connects the ask-price success dialog to its layout using Butter Knife's Unbinder contract. The
 * constructor looks up eight display views straight into the dialog's fields. It then wires four
 * clickable views to the dialog's single onViewClicked handler. Those four views are kept in this
 * object because the dialog holds no field for them. unbind reverses every step and may run only
 * once per binding.
 */
package com.ralvadex.clues.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.clues.R;

public class AskPriceSuccessDialog_ViewBinding<T extends AskPriceSuccessDialog> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The four clickable views are held here only so unbind can detach their listeners.
   */
  private View viewCluesLlShuaxin;

  private View viewCluesTvTopAskPrice;

  private View viewCluesTvBottomAskPrice;

  private View viewCluesIvClose;

  @UiThread
  public AskPriceSuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is saved to its own field before the
    // variable is overwritten.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted description names the field in that error.
    target.mIvShuaxin = Utils.findRequiredViewAsType(source, R.id.clues_iv_shuaxin, "field 'mIvShuaxin'", ImageView.class);
    target.mIvTopCarImg = Utils.findRequiredViewAsType(source, R.id.clues_iv_top_car_img, "field 'mIvTopCarImg'", ImageView.class);
    target.mTvTopCarName = Utils.findRequiredViewAsType(source, R.id.clues_tv_top_car_name, "field 'mTvTopCarName'", TextView.class);
    target.mTvTopCarPrice = Utils.findRequiredViewAsType(source, R.id.clues_tv_top_car_price, "field 'mTvTopCarPrice'", TextView.class);
    target.mIvBottomCarImg = Utils.findRequiredViewAsType(source, R.id.clues_iv_bottom_car_img, "field 'mIvBottomCarImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.clues_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBottomCarName = Utils.findRequiredViewAsType(source, R.id.clues_tv_bottom_car_name, "field 'mTvBottomCarName'", TextView.class);
    target.mTvBottomCarPrice = Utils.findRequiredViewAsType(source, R.id.clues_tv_bottom_car_price, "field 'mTvBottomCarPrice'", TextView.class);
    // The description names the handler method instead of a field, because this view is only wired
    // for clicks.
    view = Utils.findRequiredView(source, R.id.clues_ll_shuaxin, "method 'onViewClicked'");
    viewCluesLlShuaxin = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler serves all four views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_tv_top_ask_price, "method 'onViewClicked'");
    viewCluesTvTopAskPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_tv_bottom_ask_price, "method 'onViewClicked'");
    viewCluesTvBottomAskPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_iv_close, "method 'onViewClicked'");
    viewCluesIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the dialog's fields lets the views be released while the dialog object lives on.
    target.mIvShuaxin = null;
    target.mIvTopCarImg = null;
    target.mTvTopCarName = null;
    target.mTvTopCarPrice = null;
    target.mIvBottomCarImg = null;
    target.mTvTitle = null;
    target.mTvBottomCarName = null;
    target.mTvBottomCarPrice = null;

    // Listeners are removed before the references are dropped, so a click arriving later cannot
    // reach the dialog.
    viewCluesLlShuaxin.setOnClickListener(null);
    viewCluesLlShuaxin = null;
    viewCluesTvTopAskPrice.setOnClickListener(null);
    viewCluesTvTopAskPrice = null;
    viewCluesTvBottomAskPrice.setOnClickListener(null);
    viewCluesTvBottomAskPrice = null;
    viewCluesIvClose.setOnClickListener(null);
    viewCluesIvClose = null;

    this.target = null;
  }
}
