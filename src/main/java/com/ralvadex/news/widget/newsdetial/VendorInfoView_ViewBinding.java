/*
 * Copies each child view of a VendorInfoView, looked up by id in the source view, into the
 * matching field of that view, and clears those fields again on unbind. Each lookup is required,
 * so a missing id or a view of the wrong type fails in the constructor instead of leaving a null
 * field behind.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class VendorInfoView_ViewBinding<T extends VendorInfoView> implements Unbinder {
  protected T target;

  @UiThread
  public VendorInfoView_ViewBinding(T target, View source) {
    this.target = target;

    target.mVendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'mVendorName'", TextView.class);
    target.mVendorLocal = Utils.findRequiredViewAsType(source, R.id.vendor_local, "field 'mVendorLocal'", TextView.class);
    target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'mOrderCount'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.order_percent, "field 'mProgressbar'", ProgressBar.class);
    target.mAnswerPercent = Utils.findRequiredViewAsType(source, R.id.answer_percent, "field 'mAnswerPercent'", TextView.class);
    target.mVendorDistance = Utils.findRequiredViewAsType(source, R.id.vendor_distance, "field 'mVendorDistance'", TextView.class);
    target.mVendorAdress = Utils.findRequiredViewAsType(source, R.id.vendor_adress, "field 'mVendorAdress'", TextView.class);
    // The divider is bound as a plain View, so no type check applies to it.
    target.mDistanceLine = Utils.findRequiredView(source, R.id.order_distance_line, "field 'mDistanceLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVendorName = null;
    target.mVendorLocal = null;
    target.mOrderCount = null;
    target.mProgressbar = null;
    target.mAnswerPercent = null;
    target.mVendorDistance = null;
    target.mVendorAdress = null;
    target.mDistanceLine = null;

    // Dropping the reference releases the view and marks this binding as cleared.
    this.target = null;
  }
}
