/*
 * Copies the launching intent's extras into seven fields of OrderDriverDialogActivity. The keys
 * "serialId", "carId", "dealerId" and "cityId" go to fields of the same name, and "ctitle",
 * "ptitle" and "crgn" go to carTitle, pageTitle and region.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class OrderDriverDialogActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object targetContext) {
        OrderDriverDialogActivity finder=(OrderDriverDialogActivity)targetContext;
        // getExtras() returns null when the intent carries no extras. Every bundle.get below then
        // throws, the exception is caught and printed, and each field keeps its previous value.
        Bundle bundle = finder.getIntent().getExtras();

        try {
            // Each read has its own try, so a failing cast under one key skips only that field. An
            // absent key just yields null.
            finder.serialId = (String)bundle.get("serialId");
        } catch(Exception e) {
            e.printStackTrace();
        }

        try {
            finder.carId = (String)bundle.get("carId");
        } catch(Exception e) {
            e.printStackTrace();
        }

        try {
            finder.dealerId = (String)bundle.get("dealerId");
        } catch(Exception e) {
            e.printStackTrace();
        }

        try {
            finder.carTitle = (String)bundle.get("ctitle");
        } catch(Exception e) {
            e.printStackTrace();
        }

        try {
            finder.pageTitle = (String)bundle.get("ptitle");
        } catch(Exception e) {
            e.printStackTrace();
        }

        try {
            finder.region = (String)bundle.get("crgn");
        } catch(Exception e) {
            e.printStackTrace();
        }

        try {
            finder.cityId = (String)bundle.get("cityId");
        } catch(Exception e) {
            e.printStackTrace();
        }

    }
}
