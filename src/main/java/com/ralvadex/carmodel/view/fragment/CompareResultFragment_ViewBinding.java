/*
 * Binds a CompareResultFragment to six views and wires a click on the iv_select_category image to
 * the fragment's onCategoryClick(). The clicked view is kept in a field so unbind() can remove the
 * listener as well as null the fragment's fields. The listener holds the fragment, so skipping
 * unbind() keeps it reachable from the view.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.SlidingLayer;
import com.ralvadex.carmodel.widget.param.CompareParamView;

public class CompareResultFragment_ViewBinding<T extends CompareResultFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can reach the view and clear its click listener.
   */
  private View viewIvSelectCategory;

  @UiThread
  public CompareResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTrlRootView = Utils.findRequiredViewAsType(source, R.id.trl_root_view, "field 'mTrlRootView'", RelativeLayout.class);
    target.mParamView = Utils.findRequiredViewAsType(source, R.id.param_view, "field 'mParamView'", CompareParamView.class);
    target.mLvSliding = Utils.findRequiredViewAsType(source, R.id.lv_sliding, "field 'mLvSliding'", ListView.class);
    target.mSelectCategoryBtn = Utils.findRequiredViewAsType(source, R.id.iv_select_category, "field 'mSelectCategoryBtn'", ImageView.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.sliding_layer, "field 'mSlidingLayer'", SlidingLayer.class);
    target.mSlidingView = Utils.findRequiredViewAsType(source, R.id.sliding_view, "field 'mSlidingView'", View.class);
    // The same id as mSelectCategoryBtn is looked up again as a plain View. The description names
    // the method, so a missing view is reported against onCategoryClick.
    view = Utils.findRequiredView(source, R.id.iv_select_category, "method 'onCategoryClick'");
    viewIvSelectCategory = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so onCategoryClick() is not run
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTrlRootView = null;
    target.mParamView = null;
    target.mLvSliding = null;
    target.mSelectCategoryBtn = null;
    target.mSlidingLayer = null;
    target.mSlidingView = null;

    // Removing the listener drops the anonymous class's hold on the fragment. It must run before
    // the field is nulled.
    viewIvSelectCategory.setOnClickListener(null);
    viewIvSelectCategory = null;

    this.target = null;
  }
}
