/*
 * Sets NR5gActivity's three view fields from a source view and sends clicks on the back view to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks.
 * unbind undoes this and can run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;

public class NR5gActivity_ViewBinding<T extends NR5gActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View backView;

  @UiThread
  public NR5gActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.carmodel_back_5g, "field 'mBack5g' and method 'onViewClicked'");
    target.mBack5g = Utils.castView(view, R.id.carmodel_back_5g, "field 'mBack5g'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTabs5g = Utils.findRequiredViewAsType(source, R.id.carmodel_tabs_5g, "field 'mTabs5g'", BpTabIndicator.class);
    target.mVp5g = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_5g, "field 'mVp5g'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack5g = null;
    target.mTabs5g = null;
    target.mVp5g = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
