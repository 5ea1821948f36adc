/*
 * Binds GiftCouponView's views by id: the constructor assigns the title, container and obtain
 * views to the target's fields and sends clicks on the obtain view to onViewClicked through a
 * debouncing listener. unbind removes that listener and clears the fields.
 */
package com.ralvadex.clues.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class GiftCouponView_ViewBinding<T extends GiftCouponView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View obtainView;

  @UiThread
  public GiftCouponView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'mTvCouponType'", TextView.class);
    target.mLlCouponContainer = Utils.findRequiredViewAsType(source, R.id.ll_coupon_container, "field 'mLlCouponContainer'", LinearLayout.class);
    // findRequiredView throws when the id is not in the layout, so all three views must exist.
    view = Utils.findRequiredView(source, R.id.clues_tv_obtain, "field 'mCluesTvObtain' and method 'onViewClicked'");
    target.mCluesTvObtain = Utils.castView(view, R.id.clues_tv_obtain, "field 'mCluesTvObtain'", TextView.class);
    obtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCouponType = null;
    target.mLlCouponContainer = null;
    target.mCluesTvObtain = null;

    obtainView.setOnClickListener(null);
    obtainView = null;

    this.target = null;
  }
}
