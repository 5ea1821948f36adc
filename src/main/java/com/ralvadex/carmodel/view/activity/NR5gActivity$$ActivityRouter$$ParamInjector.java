/*
 * Copies the "5gTab" intent extra into NR5gActivity.tabIndex and accepts either a numeric string
 * or an Integer. Missing extras or a bad value are caught and printed, and tabIndex keeps its old
 * value.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class NR5gActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        NR5gActivity activity = (NR5gActivity) target;
        Bundle extras = activity.getIntent().getExtras();
        try {
            Object value = extras.get("5gTab");
            if (value instanceof String) {
                activity.tabIndex = Integer.parseInt((String)value);
            } else {
                activity.tabIndex = (Integer)value;
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
