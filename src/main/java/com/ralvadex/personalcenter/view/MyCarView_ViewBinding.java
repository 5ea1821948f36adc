/*
 * Wires a MyCarView's pager, indicator row, two layout groups and flag text to its layout, and
 * routes clicks on the add, authentication and violation views to the target's onClick. Those
 * three click views are not target fields, so they are kept here for unbind to detach. unbind
 * clears the target's fields and removes the listeners; a second call throws.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class MyCarView_ViewBinding<T extends MyCarView> implements Unbinder {
  protected T target;

  private View addView;

  private View authenticationView;

  private View violationView;

  @UiThread
  public MyCarView_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another type, so the layout
    // must provide all eight ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutIndicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'mLayoutIndicator'", LinearLayout.class);
    target.groupHasCar = Utils.findRequiredViewAsType(source, R.id.group_car, "field 'groupHasCar'", Group.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", Group.class);
    target.tvMoCardFlag = Utils.findRequiredViewAsType(source, R.id.tv_mo_card_flag, "field 'tvMoCardFlag'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_add, "method 'onClick'");
    addView = view;
    // Each debouncing listener ignores rapid repeat clicks and passes the clicked view on.
    // MyCarView.onClick then tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authentication, "method 'onClick'");
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_violation_num_free, "method 'onClick'");
    violationView = view;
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

    target.mViewPager = null;
    target.mLayoutIndicator = null;
    target.groupHasCar = null;
    target.groupEmpty = null;
    target.tvMoCardFlag = null;

    // The listeners are removed before the references are dropped, because afterwards those views
    // can no longer be reached from here.
    addView.setOnClickListener(null);
    addView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    violationView.setOnClickListener(null);
    violationView = null;

    this.target = null;
  }
}
