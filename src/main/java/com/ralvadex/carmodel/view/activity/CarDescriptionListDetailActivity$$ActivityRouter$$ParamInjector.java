/*
 * Copies the "newsId" and "sourceRequest" extras of the activity's intent into its fields of the
 * same names; each field is read in its own try block, so a failure on one is printed and the
 * other is still attempted.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarDescriptionListDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object t) {
        CarDescriptionListDetailActivity targetT = (CarDescriptionListDetailActivity) t;
        Bundle extras = targetT.getIntent().getExtras();
        try {
            Object object = extras.get("newsId");
            ((CarDescriptionListDetailActivity) targetT).newsId = (java.lang.String) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = extras.get("sourceRequest");
            // Text such as "1" is parsed; a missing value is null, whose unboxing throws and
            // leaves the field unchanged.
            if (object instanceof String) {
                ((CarDescriptionListDetailActivity) targetT).sourceRequest = Integer.parseInt((String) object);
            } else {
                ((CarDescriptionListDetailActivity) targetT).sourceRequest = (Integer) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
