/*
 * Wires each bound field of YchUploadInvoiceActivity to its view in a layout and later releases
 * them. The constructor looks up every view by id inside source and casts it to the field's type.
 * A missing view or a wrong type makes findRequiredViewAsType throw, and the quoted field
 * description names the field in the message. unbind clears the same fields and the stored target,
 * so it may run only once.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class YchUploadInvoiceActivity_ViewBinding<T extends YchUploadInvoiceActivity> implements Unbinder {
  /**
   * This becomes null after unbind, and that null is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public YchUploadInvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every one of these views is required, so the layout set on the activity must contain all
    // eleven ids.
    target.cluesTvCheckInvoice = Utils.findRequiredViewAsType(source, R.id.clues_tv_check_invoice, "field 'cluesTvCheckInvoice'", TextView.class);
    target.cluesFlPhoto = Utils.findRequiredViewAsType(source, R.id.clues_fl_photo, "field 'cluesFlPhoto'", FrameLayout.class);
    target.cluesFlReupload = Utils.findRequiredViewAsType(source, R.id.clues_fl_reupload, "field 'cluesFlReupload'", FrameLayout.class);
    target.cluesIvInvoiceExample = Utils.findRequiredViewAsType(source, R.id.clues_iv_invoice_example, "field 'cluesIvInvoiceExample'", ImageView.class);
    target.cluesLlPushPhoto = Utils.findRequiredViewAsType(source, R.id.clues_ll_push_photo, "field 'cluesLlPushPhoto'", LinearLayout.class);
    target.cluesTvUpload = Utils.findRequiredViewAsType(source, R.id.clues_tv_upload, "field 'cluesTvUpload'", TextView.class);
    target.cluesName = Utils.findRequiredViewAsType(source, R.id.clues_et_truth_name, "field 'cluesName'", EditText.class);
    target.cluesPhone = Utils.findRequiredViewAsType(source, R.id.clues_et_phone, "field 'cluesPhone'", EditText.class);
    target.cluesChejiaNum = Utils.findRequiredViewAsType(source, R.id.clues_chejia_num, "field 'cluesChejiaNum'", EditText.class);
    target.cluesTitle = Utils.findRequiredViewAsType(source, R.id.clues_fl_title, "field 'cluesTitle'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.clues_invoice_back, "field 'back'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cluesTvCheckInvoice = null;
    target.cluesFlPhoto = null;
    target.cluesFlReupload = null;
    target.cluesIvInvoiceExample = null;
    target.cluesLlPushPhoto = null;
    target.cluesTvUpload = null;
    target.cluesName = null;
    target.cluesPhone = null;
    target.cluesChejiaNum = null;
    target.cluesTitle = null;
    target.back = null;

    // Dropping the reference lets the activity be collected even if this binding object stays
    // alive.
    this.target = null;
  }
}
