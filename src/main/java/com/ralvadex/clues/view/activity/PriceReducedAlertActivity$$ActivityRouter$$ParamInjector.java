/*
 * Copies five string extras from the launching intent's extras into the activity's fields, under
 * the keys serialId, carId, ctitle, ptitle and crgn. Each read has its own try block. A failed
 * cast, or a null extras bundle, is printed and leaves that field unset, while the remaining keys
 * are still tried.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceReducedAlertActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        PriceReducedAlertActivity activity = (PriceReducedAlertActivity) obj;
        Bundle bundle = activity.getIntent().getExtras();
        try {
            // The key strings here must match the ones newIntent writes and the @IntentParam keys
            // on the activity.
            activity.serialId = (java.lang.String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.carId = (java.lang.String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.carTitle = (java.lang.String) bundle.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.priceTitle = (java.lang.String) bundle.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.carRegion = (java.lang.String) bundle.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
