/*
 * Copies intent extras into OrderDriverActivity's fields, one key per field, so "ctitle", "ptitle"
 * and "crgn" land in carTitle, productTitle and carRegion. Each assignment has its own try block,
 * so one failing key leaves only that field unset.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class OrderDriverActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
   @Override
   public void inject(Object target) {
      OrderDriverActivity activity = (OrderDriverActivity)target;
      // If the intent has no extras this is null, and each extras.get call then throws a
      // NullPointerException that its catch prints; a value that is not a String fails with a
      // ClassCastException the same way.
      Bundle extras = activity.getIntent().getExtras();

      try {
         activity.serialId = (String)extras.get("serialId");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         activity.carId = (String)extras.get("carId");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         activity.dealerId = (String)extras.get("dealerId");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         activity.carTitle = (String)extras.get("ctitle");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         activity.productTitle = (String)extras.get("ptitle");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         activity.carRegion = (String)extras.get("crgn");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         activity.cityId = (String)extras.get("cityId");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
