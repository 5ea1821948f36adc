/*
 * Copies the id, type and source extras of a TakePrizeActivity's launch intent into its int
 * fields. Each key is handled in its own try block, so a bad or missing value affects only that
 * one field.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TakePrizeActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        com.ralvadex.personalcenter.activity.TakePrizeActivity t = (com.ralvadex.personalcenter.activity.TakePrizeActivity) target;
        Bundle extras = t.getIntent().getExtras();
        try {
            // A String value such as "7" is parsed to 7, and anything else is unboxed by the cast.
            // A missing key (null) or a non-numeric string throws, the error is printed, and the
            // field keeps its current value. Null extras do the same for all three keys.
            Object tryPriorParam = extras.get("id");
            if (tryPriorParam instanceof String){
                t.id = Integer.parseInt((String)tryPriorParam);
            }else {
                t.id = (int) tryPriorParam;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object tryPriorParam = extras.get("type");
            if (tryPriorParam instanceof String){
                t.type = Integer.parseInt((String)tryPriorParam);
            }else {
                t.type = (int) tryPriorParam;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object tryPriorParam = extras.get("source");
            if (tryPriorParam instanceof String){
                t.source = Integer.parseInt((String)tryPriorParam);
            }else {
                t.source = (int) tryPriorParam;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
