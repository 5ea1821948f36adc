/*
 * Copies the launching intent's extras into SerialListActivity's fields: masterId and masterName
 * are cast to strings, and the "en" extra becomes the int entrance. Each read has its own try
 * block, so a failed cast or a null extras bundle is caught and the field keeps its default.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Router框架自动生成的参数注入类, 将intent传递的参数注入到页面字段
 */
public class SerialListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override
  public void inject(Object target) {
    SerialListActivity activity = (SerialListActivity) target;
    Bundle bundle = activity.getIntent().getExtras();
    try {
      activity.masterId = (java.lang.String) bundle.get("masterId");
    } catch (Exception e) {
       e.printStackTrace();
    }

    try {
      activity.masterName = (java.lang.String) bundle.get("masterName");
    } catch (Exception e) {
       e.printStackTrace();
    }

    try {
      Object object = bundle.get("en");
      // The "en" extra is parsed when it arrives as a string, and unboxed when it arrives as an
      // int, which is what newIntent stores.
      if (object instanceof String) {
          activity.entrance = Integer.parseInt((String)object);
      } else {
          activity.entrance = (int) object;
      }
    } catch (Exception e) {
       e.printStackTrace();
    }

  }

}
