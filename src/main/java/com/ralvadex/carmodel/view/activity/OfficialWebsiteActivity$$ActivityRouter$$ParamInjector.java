/*
 * Copies the url, modelId and saleState extras from the activity's launch intent into its fields.
 * Each read sits in its own try, so a wrong-typed value, or missing extras causing a
 * NullPointerException, is printed and leaves that field unchanged without stopping the others.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class OfficialWebsiteActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object object) {
    OfficialWebsiteActivity thiz = (OfficialWebsiteActivity) object;
    Bundle extras = thiz.getIntent().getExtras();
    try {
      thiz.url = (java.lang.String)extras.get("url");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      thiz.modelId = (java.lang.String)extras.get("modelId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      thiz.saleState = (java.lang.String)extras.get("saleState");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
