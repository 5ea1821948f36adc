/*
 * ButterKnife view binding for FiltrateSelectCarActivity: the constructor looks up each annotated
 * id in the source view and stores the view in the matching field of the target, and unbind sets
 * those fields back to null.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;

public class FiltrateSelectCarActivity_ViewBinding<T extends FiltrateSelectCarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FiltrateSelectCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRbItemBrand = Utils.findRequiredViewAsType(source, R.id.rb_item_brand, "field 'mRbItemBrand'", RadioButton.class);
    target.mRbItemPrice = Utils.findRequiredViewAsType(source, R.id.rb_item_price, "field 'mRbItemPrice'", RadioButton.class);
    target.mRbItemLevel = Utils.findRequiredViewAsType(source, R.id.rb_item_level, "field 'mRbItemLevel'", RadioButton.class);
    target.mRbItemConfig = Utils.findRequiredViewAsType(source, R.id.rb_item_config, "field 'mRbItemConfig'", RadioButton.class);
    target.mRgItemFiltrate = Utils.findRequiredViewAsType(source, R.id.rg_item_filtrate, "field 'mRgItemFiltrate'", RadioGroup.class);
    target.mCbItemOrder = Utils.findRequiredViewAsType(source, R.id.cb_item_order, "field 'mCbItemOrder'", CheckBox.class);
    target.mLlFiltrate = Utils.findRequiredViewAsType(source, R.id.carmodel_home_newcar_filtrate, "field 'mLlFiltrate'", LinearLayout.class);
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_horizontal_selected_rlv, "field 'mLabelRecyclerView'", RecyclerView.class);
    // The shade field is a plain View, so it is looked up without a type check.
    target.mViewShade = Utils.findRequiredView(source, R.id.carmodel_rank_list_shade, "field 'mViewShade'");
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_content, "field 'mVpContent'", ViewPager.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.carmodel_title, "field 'mTitleView'", BPNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; code that reads them after
    // onDestroy gets null.
    target.mRbItemBrand = null;
    target.mRbItemPrice = null;
    target.mRbItemLevel = null;
    target.mRbItemConfig = null;
    target.mRgItemFiltrate = null;
    target.mCbItemOrder = null;
    target.mLlFiltrate = null;
    target.mLabelRecyclerView = null;
    target.mViewShade = null;
    target.mVpContent = null;
    target.mTitleView = null;

    this.target = null;
  }
}
