/*
 * Copies the launch intent's "serialId", "carId" and "carname" extras into the activity's public
 * fields. Each read sits in its own try block, so a missing or mistyped extra only prints a stack
 * trace and leaves that field at its default. If the intent carries no extras, every block fails
 * this way.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarPublishAppraiseActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        final CarPublishAppraiseActivity host = (CarPublishAppraiseActivity) target;
        final Bundle extras = host.getIntent().getExtras();

        try {
            Object objParam = extras.get("serialId");
            host.serialId = (java.lang.String) objParam;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object objParam = extras.get("carId");
            int value;
            // carId may arrive as text or as a boxed int: "42" parses to 42, and Integer 42
            // unboxes. An absent value throws while unboxing, so carId keeps 0.
            if (objParam instanceof String) {
                value = Integer.parseInt((String) objParam);
            } else {
                value = (Integer) objParam;
            }
            host.carId = value;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object objParam = extras.get("carname");
            host.carName = (java.lang.String) objParam;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
