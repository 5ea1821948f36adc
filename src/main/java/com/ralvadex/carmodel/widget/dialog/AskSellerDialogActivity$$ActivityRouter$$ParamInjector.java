/*
 * Copies the launch Intent's extras into the matching fields of an AskSellerDialogActivity passed
 * to inject. Each field is read in its own try block, so one missing or mistyped extra only leaves
 * that field at its prior value.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class AskSellerDialogActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    AskSellerDialogActivity t = (AskSellerDialogActivity) (target);
    Bundle bundle = t.getIntent().getExtras();
    try {
      t.serialId = (java.lang.String) bundle.get("serialId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      t.carId = (java.lang.String) bundle.get("carId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // "type" may hold a String such as "3", which is parsed, or an Integer; a missing value
      // throws on unboxing, is caught, and leaves sellerType unchanged.
      Object temp = bundle.get("type");
      if (temp instanceof java.lang.String) {
        t.sellerType = Integer.parseInt((java.lang.String) temp);
      } else {
        t.sellerType = (Integer) temp;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      t.vendorId = (java.lang.String) bundle.get("vendorId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      t.pageSource = (java.lang.String) bundle.get("crgn");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      t.busInfo = (java.lang.String) bundle.get("businfo");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
