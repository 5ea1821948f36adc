/*
 * Fills five view fields of a CarModelIndexFragment from the source view tree on construction and
 * nulls them again in unbind. findRequiredViewAsType throws if an id is not found or the view has
 * the wrong type, and its message names the field given in the string argument. So the layout must
 * contain all five ids with these exact view classes.
 */
package com.ralvadex.carmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.widget.home.HomeViewPager;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;

public class CarModelIndexFragment_ViewBinding<T extends CarModelIndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarModelIndexFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mHomeTabs = Utils.findRequiredViewAsType(source, R.id.carmodel_home_tabs, "field 'mHomeTabs'", BpTabIndicator.class);
    target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.carmodel_home_viewpager, "field 'mHomeViewpager'", HomeViewPager.class);
    target.mCarmodelContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mCarmodelContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so calling unbind a second time fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoordinatorLayout = null;
    target.mBarLayout = null;
    target.mHomeTabs = null;
    target.mHomeViewpager = null;
    target.mCarmodelContainer = null;

    // Dropping the reference last means a half-finished unbind still leaves target set.
    this.target = null;
  }
}
