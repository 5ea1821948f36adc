/*
 * Routes clicks on the contact-us view to InvoiceContactUsView.onContactUsClicked through a
 * DebouncingOnClickListener and removes that listener on unbind. The view is kept in a field so
 * unbind can clear its listener; a second unbind throws because target is already null.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceContactUsView_ViewBinding<T extends InvoiceContactUsView> implements Unbinder {
  protected T target;

  private View contactUsView;

  @UiThread
  public InvoiceContactUsView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no view with this id, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.carmodel_tv_contact_us, "method 'onContactUsClicked'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    contactUsView.setOnClickListener(null);
    contactUsView = null;

    this.target = null;
  }
}
