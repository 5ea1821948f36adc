/*
 * Copies the "masterId" and "masterName" extras into the fields of ImportSerialListActivity, each
 * in its own try block, so a missing extras bundle or a value of the wrong type is printed and
 * leaves that field unchanged.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class ImportSerialListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object object) {
    ImportSerialListActivity typedTarget = (ImportSerialListActivity) object;
    Bundle arguments = typedTarget.getIntent().getExtras();
    try {
      typedTarget.masterId =(java.lang.String) arguments.get("masterId");
    } catch(Exception ignored) {
      ignored.printStackTrace();
    }
    try {
      typedTarget.masterName =(java.lang.String) arguments.get("masterName");
    } catch(Exception ignored) {
      ignored.printStackTrace();
    }
  }
}
