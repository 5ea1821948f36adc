/*
 * Copies the four launch extras written by TaoCheBrandFilterActivity.createIntent into that
 * activity's public fields, using the same keys. Each copy sits in its own try block, so a failed
 * cast only prints a stack trace and leaves that one field unchanged while the other copies still
 * run.
 */
package com.ralvadex.taoche.view.activity;

import android.os.Bundle;

import com.ralvadex.taoche.bean.TaoCheBrandBean;
import com.ralvadex.taoche.bean.TaoCheFilterSerialBean;
import com.drarono.router.ParamInjector;

/**
 * Implements ParamInjector.
 */
public class TaoCheBrandFilterActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override
  public void inject(Object o) {
    TaoCheBrandFilterActivity target = (TaoCheBrandFilterActivity)o;
    Bundle extras = target.getIntent().getExtras();

    try {
      // An absent key yields null, which replaces the field's default value.
      String brandParamKey = (String)extras.get("S_KEY_BrandParamKey");
      target.brandParamKey = brandParamKey;
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      String serialParamKey = (String)extras.get("S_KEY_SerialParamKey");
      target.serialParamKey = serialParamKey;
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      TaoCheBrandBean brandParam = (TaoCheBrandBean)extras.get("S_VALUE_BrandParam");
      target.brandParam = brandParam;
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      TaoCheFilterSerialBean serialParam = (TaoCheFilterSerialBean)extras.get("S_VALUE_SerialParam");
      target.serialParam = serialParam;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
