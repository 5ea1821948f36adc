/*
 * Copies intent extras into fields of a CarPublishAppraiseNewActivity. Each field is read in its
 * own try block, so a missing bundle, wrong type or bad number is logged and the remaining fields
 * are still filled; five fields take strings as they are, and carId and source accept either a
 * string or an Integer.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class  CarPublishAppraiseNewActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override public void inject(Object target) {
    CarPublishAppraiseNewActivity activity = (CarPublishAppraiseNewActivity) target;
    // getExtras gives null when the intent has no extras; every bundle.get below then throws and
    // is caught, leaving all fields unchanged.
    Bundle bundle = activity.getIntent().getExtras();
      try {
        // The extra "id" goes to topicIdText; a non-String value fails the cast and leaves the
        // field as it was.
        activity.topicIdText = (java.lang.String)bundle.get("id");
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        activity.serialId = (java.lang.String)bundle.get("serialId");
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        activity.serialName = (java.lang.String)bundle.get("serialName");
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        activity.childId = (java.lang.String)bundle.get("childId");
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        activity.carName = (java.lang.String)bundle.get("carName");
      } catch (Exception e) {
        e.printStackTrace();
      }
      // carId accepts a numeric string or an Integer: "42" parses to 42, while "4x2" throws
      // NumberFormatException, which is caught and leaves carId unchanged.
      try {
          Object value = bundle.get("carId");
          if (value instanceof java.lang.String) {
              activity.carId = Integer.parseInt((java.lang.String)value);
          } else {
              activity.carId = (java.lang.Integer)value;
          }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // source is handled the same way as carId.
      try {
          Object value = bundle.get("source");
          if (value instanceof java.lang.String) {
              activity.source = Integer.parseInt((java.lang.String) value);
          } else {
              activity.source = (java.lang.Integer) value;
          }
      } catch (Exception e) {
        e.printStackTrace();
      }
  }
}
