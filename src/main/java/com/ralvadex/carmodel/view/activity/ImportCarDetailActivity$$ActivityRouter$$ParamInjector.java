/*
 * Copies the sourceId, serialId and carInfo string extras of the activity's intent into its fields
 * of the same names. Each read has its own try block, so a failing read is printed and skips only
 * that field, leaving it null.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class
ImportCarDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object o) {
        ImportCarDetailActivity activity = (ImportCarDetailActivity) o;
        Bundle extras = activity.getIntent().getExtras();
        try {
            activity.sourceId = ((java.lang.String)(extras.get("sourceId")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.serialId = ((java.lang.String)(extras.get("serialId")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.carInfo = ((java.lang.String)(extras.get("carInfo")));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
