/*
 * Wires a MoCardView's four text fields to views in its layout and routes clicks on two of them to
 * the target's onClick. The click-bearing views are also kept in their own fields, so unbind can
 * remove their listeners after nulling the target's references. unbind may run only once.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class MoCardView_ViewBinding<T extends MoCardView> implements Unbinder {
  protected T target;

  private View tvExtraView;

  private View tvCheckNowView;

  @UiThread
  public MoCardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same looked-up view serves as both the bound field and the click source. castView checks
    // its type and throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_extra, "field 'tvExtra' and method 'onClick'");
    target.tvExtra = Utils.castView(view, R.id.tv_extra, "field 'tvExtra'", TextView.class);
    tvExtraView = view;
    // The debouncing listener ignores a click that follows too quickly after another. It then
    // forwards the clicked view to target.onClick, which compares it with tvExtra and tvCheckNow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tvVipTips'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_now, "field 'tvCheckNow' and method 'onClick'");
    target.tvCheckNow = Utils.castView(view, R.id.tv_check_now, "field 'tvCheckNow'", TextView.class);
    tvCheckNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvExtra = null;
    target.tvVipTips = null;
    target.tvExpire = null;
    target.tvCheckNow = null;

    tvExtraView.setOnClickListener(null);
    tvExtraView = null;
    tvCheckNowView.setOnClickListener(null);
    tvCheckNowView = null;

    this.target = null;
  }
}
