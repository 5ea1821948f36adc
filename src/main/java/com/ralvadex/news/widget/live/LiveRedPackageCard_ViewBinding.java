/*
 * Connects a LiveRedPackageCard to the views under a source view. The constructor looks up four
 * required views by id, casts them into the card's fields, and puts debouncing click listeners on
 * the card body and the close icon that call the card's onViewClicked. It keeps the two clickable
 * views so unbind can later detach their listeners, clear the card's fields and drop its own
 * target. unbind may run only once: a second call finds target null and throws.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveRedPackageCard_ViewBinding<T extends LiveRedPackageCard> implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View redPacketCardView;

  private View closeView;

  @UiThread
  public LiveRedPackageCard_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvRedPackage = Utils.findRequiredViewAsType(source, R.id.iv_red_package, "field 'mIvRedPackage'", ImageView.class);
    target.mTvRedPackageAmount = Utils.findRequiredViewAsType(source, R.id.tv_red_package_amount, "field 'mTvRedPackageAmount'", TextView.class);
    View view;
    // The raw View is looked up first and cast separately because it is also kept for removing its
    // listener later; the description string labels the failure if the id is missing.
    view = Utils.findRequiredView(source, R.id.fl_red_packet_card, "field 'mFlRedPacketCard' and method 'onViewClicked'");
    target.mFlRedPacketCard = Utils.castView(view, R.id.fl_red_packet_card, "field 'mFlRedPacketCard'", RelativeLayout.class);
    redPacketCardView = view;
    // Debouncing suppresses a rapid second click, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRedPackage = null;
    target.mTvRedPackageAmount = null;
    target.mFlRedPacketCard = null;
    target.mIvClose = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the card through them.
    redPacketCardView.setOnClickListener(null);
    redPacketCardView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
