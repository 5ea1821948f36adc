/*
 * Connects InvoicePublishFinalActivity's annotated fields and click handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each view by id inside the source
 * view and writes it into the target's package-visible field. For the back icon, pay-type row and
 * submit button it also keeps the view and attaches a listener that forwards to target.onClick.
 * unbind reverses all of this and may run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoicePublishFinalActivity_ViewBinding<T extends InvoicePublishFinalActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View invoiceBackView;

  private View payTypeView;

  private View pushInvoiceView;

  @UiThread
  public InvoicePublishFinalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error.
    view = Utils.findRequiredView(source, R.id.carmodel_invoice_back, "field 'carmodelInvoiceBack' and method 'onClick'");
    target.carmodelInvoiceBack = Utils.castView(view, R.id.carmodel_invoice_back, "field 'carmodelInvoiceBack'", ImageView.class);
    invoiceBackView = view;
    // The debouncing listener drops a click that comes in while another click is still being
    // handled, so a quick double tap on submit does not call saveInvoice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both finds the view and checks its type, throwing if the layout
    // declares a different widget class.
    target.carmodelTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_title, "field 'carmodelTvTitle'", TextView.class);
    target.carmodelTvInvoiceOtherInformation = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_other_information, "field 'carmodelTvInvoiceOtherInformation'", TextView.class);
    target.carmodelTvInvoiceTip = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_tip, "field 'carmodelTvInvoiceTip'", TextView.class);
    target.carmodelTvPayType = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_pay_type, "field 'carmodelTvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carmodel_ll_pay_type, "field 'carmodelLlPayType' and method 'onClick'");
    target.carmodelLlPayType = Utils.castView(view, R.id.carmodel_ll_pay_type, "field 'carmodelLlPayType'", LinearLayout.class);
    payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carmodelTvPurchaseTax = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_purchase_tax, "field 'carmodelTvPurchaseTax'", EditText.class);
    target.carmodelLlPurchaseTax = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_purchase_tax, "field 'carmodelLlPurchaseTax'", LinearLayout.class);
    target.carmodelTvCinsurance = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_cinsurance, "field 'carmodelTvCinsurance'", EditText.class);
    target.carmodelLlCinsurance = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_cinsurance, "field 'carmodelLlCinsurance'", LinearLayout.class);
    target.carmodelTvSali = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_sali, "field 'carmodelTvSali'", EditText.class);
    target.carmodelLlSali = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_sali, "field 'carmodelLlSali'", LinearLayout.class);
    target.carmodelTvVvTax = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_vv_tax, "field 'carmodelTvVvTax'", EditText.class);
    target.carmodelLlVvTax = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_vv_tax, "field 'carmodelLlVvTax'", LinearLayout.class);
    target.carmodelTvCardFee = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_card_fee, "field 'carmodelTvCardFee'", EditText.class);
    target.carmodelLlCardFee = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_card_fee, "field 'carmodelLlCardFee'", LinearLayout.class);
    target.carmodelTvChoosePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_price, "field 'carmodelTvChoosePrice'", EditText.class);
    target.carmodelLlChoosePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_choose_price, "field 'carmodelLlChoosePrice'", LinearLayout.class);
    target.carmodelTvRemark = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_remark, "field 'carmodelTvRemark'", EditText.class);
    target.carmodelLlRemark = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_remark, "field 'carmodelLlRemark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.carmodel_tv_push_invoice, "field 'carmodelTvPushInvoice' and method 'onClick'");
    target.carmodelTvPushInvoice = Utils.castView(view, R.id.carmodel_tv_push_invoice, "field 'carmodelTvPushInvoice'", TextView.class);
    pushInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carmodelTvNumbers = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_numbers, "field 'carmodelTvNumbers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carmodelInvoiceBack = null;
    target.carmodelTvTitle = null;
    target.carmodelTvInvoiceOtherInformation = null;
    target.carmodelTvInvoiceTip = null;
    target.carmodelTvPayType = null;
    target.carmodelLlPayType = null;
    target.carmodelTvPurchaseTax = null;
    target.carmodelLlPurchaseTax = null;
    target.carmodelTvCinsurance = null;
    target.carmodelLlCinsurance = null;
    target.carmodelTvSali = null;
    target.carmodelLlSali = null;
    target.carmodelTvVvTax = null;
    target.carmodelLlVvTax = null;
    target.carmodelTvCardFee = null;
    target.carmodelLlCardFee = null;
    target.carmodelTvChoosePrice = null;
    target.carmodelLlChoosePrice = null;
    target.carmodelTvRemark = null;
    target.carmodelLlRemark = null;
    target.carmodelTvPushInvoice = null;
    target.carmodelTvNumbers = null;

    // Detaching the listeners stops them from keeping the activity reachable through views that
    // outlive it.
    invoiceBackView.setOnClickListener(null);
    invoiceBackView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    pushInvoiceView.setOnClickListener(null);
    pushInvoiceView = null;

    // Cleared last, so that the null check above works for any later call.
    this.target = null;
  }
}
