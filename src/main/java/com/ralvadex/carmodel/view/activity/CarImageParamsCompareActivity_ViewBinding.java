/*
 * Butter Knife binding for the image-and-parameter compare page. Seven views (a list, tabs, a back
 * icon, three texts and the coordinator container) are looked up once when the binding is built.
 * unbind nulls them all, and after that the binding cannot be used again.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class CarImageParamsCompareActivity_ViewBinding<T extends CarImageParamsCompareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarImageParamsCompareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order. The first id that is missing from the layout, or bound to a view
    // of another class, throws, and the fields after it stay unset.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.car_tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The big-photo page's binding uses car_back too; each page's own layout must contain a view
    // with this id.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.car_back, "field 'mBack'", ImageView.class);
    target.mCarVsText = Utils.findRequiredViewAsType(source, R.id.car_vs_text, "field 'mCarVsText'", TextView.class);
    target.mOriginText = Utils.findRequiredViewAsType(source, R.id.car_origin_text, "field 'mOriginText'", TextView.class);
    target.mTargetText = Utils.findRequiredViewAsType(source, R.id.car_target_text, "field 'mTargetText'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.car_image_compare_container, "field 'mContainer'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run at most once per binding; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTabLayout = null;
    target.mBack = null;
    target.mCarVsText = null;
    target.mOriginText = null;
    target.mTargetText = null;
    target.mContainer = null;

    this.target = null;
  }
}
