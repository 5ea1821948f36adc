/*
 * Copies the launching Intent's extras into the seven public fields of
 * CarPublishAppraiseDetailActivity that carry the IntentParam annotation, matching each field to
 * the extra of the same key. Each field is read inside its own try block. A missing, mistyped or
 * unparsable extra only prints a stack trace and leaves that field at its current value, while the
 * remaining fields are still copied.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarPublishAppraiseDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        CarPublishAppraiseDetailActivity activity = (CarPublishAppraiseDetailActivity) target;
        // When the Intent has no extras this is null, so every bundle.get below throws, is caught,
        // and no field changes.
        Bundle bundle = activity.getIntent().getExtras();
        String temp1;
        try {
            temp1 = (String) bundle.get("id");
            activity.id = temp1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String temp2;
        try {
            temp2 = (String) bundle.get("serialId");
            activity.serialId = temp2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String temp3;
        try {
            temp3 = (String) bundle.get("serialName");
            activity.serialName = temp3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String temp4;
        try {
            temp4 = (String) bundle.get("childId");
            activity.childId = temp4;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String temp5;
        try {
            temp5 = (String) bundle.get("carName");
            activity.carName = temp5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        int temp6;
        try {
            // Accepts the value either as a numeric String, parsed with Integer.parseInt, or as a
            // boxed Integer; a null or non-numeric value throws inside the try, and carId keeps
            // its previous value.
            Object temp6_obj = bundle.get("carId");
            if (temp6_obj instanceof String) {
                temp6 = Integer.parseInt((String) temp6_obj);
            } else {
                temp6 = (int) temp6_obj;
            }
            activity.carId = temp6;
        } catch (Exception e) {
            e.printStackTrace();
        }
        int temp7;
        try {
            // Same String-or-Integer handling as carId, with the same fallback on failure.
            Object temp7_obj = bundle.get("source");
            if (temp7_obj instanceof String) {
                temp7 = Integer.parseInt((String) temp7_obj);
            } else {
                temp7 = (int) temp7_obj;
            }
            activity.source = temp7;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
