/*
 * Connects a CarStyleDetailFragment to its layout. The constructor resolves eight views by id into
 * the fragment's fields, and unbind() nulls the same eight. Because those fields are reset, the
 * fragment must not touch them after unbind(). A later bind would need a new instance of this
 * class, since this one drops its target.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;

public class CarStyleDetailFragment_ViewBinding<T extends CarStyleDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarStyleDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The fragment field must be declared as ConstraintLayout or a supertype, and the layout's
    // carmodel_container must really be one. If either does not hold, this lookup throws before
    // any later field is set.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mContainer'", ConstraintLayout.class);
    target.mHeaderViewPager = Utils.findRequiredViewAsType(source, R.id.carmodel_header_viewpager, "field 'mHeaderViewPager'", HeaderViewPager.class);
    // Asked for as a plain View, so any widget type in the layout is accepted here.
    target.mCarmodelTopShareBg = Utils.findRequiredViewAsType(source, R.id.carmodel_top_share_bg, "field 'mCarmodelTopShareBg'", View.class);
    target.mTopShareContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_top_share_container, "field 'mTopShareContainer'", RelativeLayout.class);
    target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_top_container, "field 'mTopContainer'", LinearLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.carmodel_tabs, "field 'mTablayout'", TabLayout.class);
    target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_container, "field 'mLoadingContainer'", FrameLayout.class);
    // The pager is the custom CarModelNotDragViewPager, so the layout must declare that exact
    // class for the type check to pass.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.carmodel_viewpager, "field 'mViewpager'", CarModelNotDragViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mHeaderViewPager = null;
    target.mCarmodelTopShareBg = null;
    target.mTopShareContainer = null;
    target.mTopContainer = null;
    target.mTablayout = null;
    target.mLoadingContainer = null;
    target.mViewpager = null;

    // Dropping the target reference is what makes the check above fail on a repeat call.
    this.target = null;
  }
}
