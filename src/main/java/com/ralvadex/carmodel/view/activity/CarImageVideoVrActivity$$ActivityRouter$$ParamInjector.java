/*
 * Copies the launch intent's extras into five fields of CarImageVideoVrActivity, reading each one
 * under the same key that the field's @IntentParam names.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarImageVideoVrActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override
  public void inject(Object target) {
    CarImageVideoVrActivity activity = (CarImageVideoVrActivity) target;
    // If the extras bundle is missing or a value has the wrong type, the exception is thrown
    // inside that key's try, printed and skipped, so the other keys still load. An absent key
    // writes null over the field's default.
    Bundle bundle = activity.getIntent().getExtras();
    try {
      activity.carName = (String) bundle.get("carName");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      activity.styleId = (String) bundle.get("styleId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      activity.modelId = (String) bundle.get("ModelId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      activity.groupId = (String) bundle.get("groupId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      activity.typeId = (String) bundle.get("TypeId");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
