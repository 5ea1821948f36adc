/*
 * Connects an InvoiceDetailListView's list field to its RecyclerView inside a given root view, and
 * clears that field again on unbind.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceDetailListView_ViewBinding<T extends InvoiceDetailListView> implements Unbinder {
  protected T target;

  @UiThread
  public InvoiceDetailListView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or is not a RecyclerView, so the layout must hold
    // it.
    target.mRlvInvoice = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_invoice, "field 'mRlvInvoice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlvInvoice = null;

    this.target = null;
  }
}
