/*
 * Copies the "type" extra of the launching intent into BrandListActivity.listType; any failure
 * while reading it is printed and leaves the field unchanged.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class BrandListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object activity) {
    BrandListActivity t = (BrandListActivity) activity;
    Bundle extras = t.getIntent().getExtras();
    try {
      t.listType = (String) extras.get("type");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
