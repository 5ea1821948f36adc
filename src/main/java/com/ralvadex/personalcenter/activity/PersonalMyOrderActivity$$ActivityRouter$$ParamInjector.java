/*
 * Copies the "tab" extra from the launching intent into the activity's tabIndex, accepting it
 * either as digits in a String or as an int.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PersonalMyOrderActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    PersonalMyOrderActivity t = (PersonalMyOrderActivity) target;
    Bundle extras = t.getIntent().getExtras();
    // A missing bundle, a missing key or bad digits all throw inside this block; the exception is
    // only printed and tabIndex keeps its prior value.
    try {
        Object tempObj;
        tempObj = extras.get("tab");
        if (tempObj instanceof String) {
          t.tabIndex = Integer.parseInt((String) tempObj);
        } else {
          t.tabIndex = (int) tempObj;
        }

    } catch (Exception e) {
        e.printStackTrace();
    }
  }
}
