/*
 * Binds CarModelParamFragment's filter view and bar, parameter view and its content, compare flag
 * and float image, compare count and add-compare frame, config-filter row with its arrow and text,
 * popup backgrounds, root layout and category button to its fields. Three views also get click
 * listeners, each calling its own no-argument method: the category button calls onCategoryClick,
 * the add-compare frame onCompareClick and the config-filter row onConfigFilterClicked. Each of
 * these three is also one of the fields, looked up a second time for its listener. Unbind nulls
 * the fifteen fields, detaches the three listeners and clears target, and throws if called again.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.param.CarModelParamView;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;

public class CarModelParamFragment_ViewBinding<T extends CarModelParamFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind; the null check there depends on it.
   */
  protected T target;

  /**
   * Handles on the three clickable views for unbind; they duplicate mSelectCategoryBtn,
   * mAddCompare and mLlCf, which are nulled before the listeners are removed.
   */
  private View viewButtonCategory;

  private View viewAddCompare;

  private View viewLlCf;

  @UiThread
  public CarModelParamFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the field, so
    // the layout must hold all fifteen views.
    target.mFvCarFilter = Utils.findRequiredViewAsType(source, R.id.fv_car_filter, "field 'mFvCarFilter'", CarParamFilterView.class);
    target.mLlCarFilter = Utils.findRequiredViewAsType(source, R.id.ll_car_filter, "field 'mLlCarFilter'", LinearLayout.class);
    target.mParamContent = Utils.findRequiredViewAsType(source, R.id.param_content, "field 'mParamContent'", RelativeLayout.class);
    target.mIvFlagCompare = Utils.findRequiredViewAsType(source, R.id.iv_flag_compare, "field 'mIvFlagCompare'", ImageView.class);
    // The arrow's id is R.id.mIvCfArrow, unlike the snake_case ids around it, and the layout must
    // use that exact id.
    target.mIvCfArrow = Utils.findRequiredViewAsType(source, R.id.mIvCfArrow, "field 'mIvCfArrow'", ImageView.class);
    target.mTvCfDesc = Utils.findRequiredViewAsType(source, R.id.tv_cf_desc, "field 'mTvCfDesc'", TextView.class);
    target.mLlCf = Utils.findRequiredViewAsType(source, R.id.ll_cf, "field 'mLlCf'", LinearLayout.class);
    target.mBrandtypeCompareFloatImg = Utils.findRequiredViewAsType(source, R.id.iv_brandtype_compare_float_img, "field 'mBrandtypeCompareFloatImg'", ImageView.class);
    target.mTvCfNum = Utils.findRequiredViewAsType(source, R.id.tv_cf_num, "field 'mTvCfNum'", TextView.class);
    target.mAddCompare = Utils.findRequiredViewAsType(source, R.id.add_compare, "field 'mAddCompare'", FrameLayout.class);
    // The two popup backgrounds are bound as plain View, so any view class in the layout passes
    // the cast.
    target.mPopupBgBottom = Utils.findRequiredViewAsType(source, R.id.popup_bg_bottom, "field 'mPopupBgBottom'", View.class);
    target.mPopupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'mPopupBg'", View.class);
    // mParamView and mFvCarFilter use this project's own widget classes; the layout must declare
    // those classes, or subclasses, for the casts to pass.
    target.mParamView = Utils.findRequiredViewAsType(source, R.id.param_view, "field 'mParamView'", CarModelParamView.class);
    target.mTrlRootView = Utils.findRequiredViewAsType(source, R.id.tr_rootview, "field 'mTrlRootView'", RelativeLayout.class);
    // The ImageView type check for the category button happens here; the click lookup below asks
    // only for a View.
    target.mSelectCategoryBtn = Utils.findRequiredViewAsType(source, R.id.button_category, "field 'mSelectCategoryBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_category, "method 'onCategoryClick'");
    viewButtonCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    // Without a view argument, each of the three click methods serves exactly one source and needs
    // no id check.
    view = Utils.findRequiredView(source, R.id.add_compare, "method 'onCompareClick'");
    viewAddCompare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cf, "method 'onConfigFilterClicked'");
    viewLlCf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigFilterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFvCarFilter = null;
    target.mLlCarFilter = null;
    target.mParamContent = null;
    target.mIvFlagCompare = null;
    target.mIvCfArrow = null;
    target.mTvCfDesc = null;
    target.mLlCf = null;
    target.mBrandtypeCompareFloatImg = null;
    target.mTvCfNum = null;
    target.mAddCompare = null;
    target.mPopupBgBottom = null;
    target.mPopupBg = null;
    target.mParamView = null;
    target.mTrlRootView = null;
    target.mSelectCategoryBtn = null;

    // Removal goes through the private handles, since the matching fragment fields are already
    // null at this point.
    viewButtonCategory.setOnClickListener(null);
    viewButtonCategory = null;
    viewAddCompare.setOnClickListener(null);
    viewAddCompare = null;
    viewLlCf.setOnClickListener(null);
    viewLlCf = null;

    // Nulled last so any later unbind is rejected by the check above.
    this.target = null;
  }
}
