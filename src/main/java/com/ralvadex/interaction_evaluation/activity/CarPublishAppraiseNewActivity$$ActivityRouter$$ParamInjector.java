/*
 * Copies seven values from the launching Intent's extras into fields of
 * CarPublishAppraiseNewActivity, with the activity passed in as target. Each field is read in its
 * own try block, so a null bundle, a wrong type or an unparsable number only prints a stack trace
 * and leaves that field unchanged while the other fields still load.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarPublishAppraiseNewActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override public void inject(Object target) {
    CarPublishAppraiseNewActivity activity = (CarPublishAppraiseNewActivity)target;

    Bundle bundle = activity.getIntent().getExtras();

    try {
      activity.id = (String)bundle.get("id");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.serialId = (String)bundle.get("serialId");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.serialName = (String)bundle.get("serialName");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.childId = (String)bundle.get("childId");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.carName = (String)bundle.get("carName");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // carId and source accept either an Integer or a numeric String parsed with
      // Integer.parseInt; a value like "12a" throws NumberFormatException and that field is
      // skipped.
      Object carId = bundle.get("carId");
      if(carId instanceof String){
        activity.carId = Integer.parseInt((String) carId);
      }else {
        activity.carId = (Integer) carId;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object source = bundle.get("source");
      if(source instanceof String){
        activity.source = Integer.parseInt((String) source);
      }else {
        activity.source = (Integer) source;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
