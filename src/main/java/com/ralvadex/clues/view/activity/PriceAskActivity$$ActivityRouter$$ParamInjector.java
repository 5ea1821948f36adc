/*
 * Copies the launch Intent's extras into the fields of a PriceAskActivity passed in as an Object,
 * one key per field. Each read sits in its own try block, so one failed cast or lookup only leaves
 * that field at its current value. If the Intent has no extras at all, every lookup throws and is
 * caught, so no field changes.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceAskActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
   @Override
   public void inject(Object target) {
      PriceAskActivity activity = (PriceAskActivity)target;
      Bundle extras = activity.getIntent().getExtras();

      try {
         // String keys are cast directly, so an extra stored under one of these keys as another
         // type makes the cast throw, and that field is left unchanged.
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
         activity.priceTitle = (String)extras.get("ptitle");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         activity.region = (String)extras.get("crgn");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         activity.cityId = (String)extras.get("cityId");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // clueType may arrive as text or as a boxed int: "2" is parsed to 2 and Integer 2 is
         // unboxed. A missing key unboxes null and throws, which keeps the previous value (0 for a
         // new activity).
         Object clueTypeValue = extras.get("clueType");
         if(clueTypeValue instanceof String) {
            activity.clueType = Integer.parseInt((String)clueTypeValue);
         } else {
            activity.clueType = (Integer)clueTypeValue;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
