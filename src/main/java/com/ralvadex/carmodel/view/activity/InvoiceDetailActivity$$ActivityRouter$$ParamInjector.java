/*
 * Copies the five string extras of the launching intent into the matching fields of
 * InvoiceDetailActivity, using the same keys that its createIntent writes.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class InvoiceDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override public void inject(Object object) {
        InvoiceDetailActivity activity = (InvoiceDetailActivity) object;
        Bundle bundle = activity.getIntent().getExtras();
        // Each field has its own try. A null bundle makes every get throw NullPointerException,
        // and a non-string value throws ClassCastException. Either one is printed and leaves its
        // field as it was, and the remaining fields are still tried.
        try { activity.invoiceId = (java.lang.String) bundle.get("invoiceID"); } catch(Exception exception) { exception.printStackTrace(); }
        try { activity.serialId = (java.lang.String) bundle.get("serialID"); } catch(Exception exception) { exception.printStackTrace(); }
        try { activity.serialName = (java.lang.String) bundle.get("serialName"); } catch(Exception exception) { exception.printStackTrace(); }
        try { activity.carId = (java.lang.String) bundle.get("carID"); } catch(Exception exception) { exception.printStackTrace(); }
        try { activity.cityId = (java.lang.String) bundle.get("cityID"); } catch(Exception exception) { exception.printStackTrace(); }
    }
}
