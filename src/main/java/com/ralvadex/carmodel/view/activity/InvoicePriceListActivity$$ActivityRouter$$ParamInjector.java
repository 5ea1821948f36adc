/*
 * Copies the six string extras serialId, serialName, carId, carName, cityId and cityName from the
 * launching intent into the matching fields of InvoicePriceListActivity, each in its own try
 * block, so a failed read or cast of one key is printed and skipped while the others are still
 * read.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class InvoicePriceListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object object) {
    InvoicePriceListActivity activity = (InvoicePriceListActivity) object;
    // With no extras the bundle is null, so every get below throws inside its try and all six
    // fields keep the values they already had.
    Bundle bundle = activity.getIntent().getExtras();
    try {
      activity.serialId = (String) bundle.get("serialId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      activity.serialName = (String) bundle.get("serialName");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      activity.carId = (String) bundle.get("carId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      activity.carName = (String) bundle.get("carName");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      activity.cityId = (String) bundle.get("cityId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      activity.cityName = (String) bundle.get("cityName");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
