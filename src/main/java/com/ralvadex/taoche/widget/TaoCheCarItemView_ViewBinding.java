/*
 * Connects each annotated field of a TaoCheCarItemView to the matching child of a given source
 * view, checking each child's type. unbind reverses this by setting every one of those fields to
 * null and then dropping its own target reference. As a result, a second call to unbind throws
 * instead of silently doing nothing.
 */
package com.ralvadex.taoche.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.taoche.R;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

public class TaoCheCarItemView_ViewBinding<T extends TaoCheCarItemView> implements Unbinder {
  protected T target;

  @UiThread
  public TaoCheCarItemView_ViewBinding(T target, View source) {
    this.target = target;

    // The ids here come from R, while the field annotations name R2 ids, so both must refer to the
    // same views in the item layout.
    target.ivCarFidelityIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_fidelity_icon, "field 'ivCarFidelityIcon'", ImageView.class);
    target.ivCarVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_play_icon, "field 'ivCarVideoIcon'", ImageView.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvTagGoPublicSerialLatest = Utils.findRequiredViewAsType(source, R.id.tv_tag_go_public_serial_latest, "field 'tvTagGoPublicSerialLatest'", TextView.class);
    target.ivCarImageWrapper = Utils.findRequiredViewAsType(source, R.id.iv_car_image_wrapper, "field 'ivCarImageWrapper'", RelativeLayout.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvCarPriceZhidao = Utils.findRequiredViewAsType(source, R.id.tv_car_price_zhidao, "field 'tvCarPriceZhidao'", TextView.class);
    target.tvCarAge = Utils.findRequiredViewAsType(source, R.id.tv_car_age, "field 'tvCarAge'", TextView.class);
    target.tvCarLoanInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_loan_info, "field 'tvCarLoanInfo'", TextView.class);
    target.carmodelMarketNewcarModeltag = Utils.findRequiredViewAsType(source, R.id.taoche_market_newcar_modeltag, "field 'carmodelMarketNewcarModeltag'", TagFlowLayout.class);
    // The divider field is a plain View, so no type check or cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.carmodelRlParent = Utils.findRequiredViewAsType(source, R.id.taoche_rl_parent, "field 'carmodelRlParent'", ViewLinearLayout.class);
    target.llCarPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_price_layout, "field 'llCarPriceLayout'", LinearLayout.class);
    target.tvFinancePrice = Utils.findRequiredViewAsType(source, R.id.tv_finance_price, "field 'tvFinancePrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.llFinancePriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_finance_price_layout, "field 'llFinancePriceLayout'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared, which triggers the exception below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the item view's references to its inflated children.
    target.ivCarFidelityIcon = null;
    target.ivCarVideoIcon = null;
    target.ivCarImage = null;
    target.tvTagGoPublicSerialLatest = null;
    target.ivCarImageWrapper = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
    target.tvCarPriceZhidao = null;
    target.tvCarAge = null;
    target.tvCarLoanInfo = null;
    target.carmodelMarketNewcarModeltag = null;
    target.divider = null;
    target.carmodelRlParent = null;
    target.llCarPriceLayout = null;
    target.tvFinancePrice = null;
    target.tvAllPrice = null;
    target.llFinancePriceLayout = null;

    // Clearing the target is what makes a later unbind call fail the null check above.
    this.target = null;
  }
}
