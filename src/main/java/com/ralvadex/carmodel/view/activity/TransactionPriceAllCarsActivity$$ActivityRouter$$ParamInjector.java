/*
 * Copies the launching intent's extras into the activity's fields, reading one key per field. Each
 * read has its own try block, so a bad value only prints a stack trace and leaves the later fields
 * to be read. A missing string key sets its field to null.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TransactionPriceAllCarsActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override
  public void inject(Object host) {
    TransactionPriceAllCarsActivity source = (TransactionPriceAllCarsActivity) host;
    Bundle bundle = source.getIntent().getExtras();
    try {
      source.serialId = (java.lang.String) bundle.get("serialid");
    }  catch (Exception e) {
      e.printStackTrace();
    }
    try {
      source.cityId = (java.lang.String) bundle.get("cityid");
    }  catch (Exception e) {
      e.printStackTrace();
    }
    try {
      source.serialName = (java.lang.String) bundle.get("serial_name");
    }  catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // selectCarId accepts either a String, which is parsed ("12" gives 12), or a boxed int as
      // written by newIntent. A missing or non-numeric value throws, and the field keeps its
      // default of 0.
      if (bundle.get("selectCarId") instanceof String) source.selectCarId = Integer.parseInt((String) bundle.get("selectCarId"));
      else source.selectCarId = (int) bundle.get("selectCarId");
    }  catch (Exception e) {
      e.printStackTrace();
    }
    try {
      source.cityName = (java.lang.String) bundle.get("cityName");
    }  catch (Exception e) {
      e.printStackTrace();
    }
  }
}
