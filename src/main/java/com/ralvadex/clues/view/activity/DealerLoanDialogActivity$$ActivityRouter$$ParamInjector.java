/*
 * Copies the launching intent's extras into the matching fields of a DealerLoanDialogActivity, one
 * key per field, with three fields read from keys that differ from their names ("ctitle",
 * "ptitle", "crgn"). Each copy runs in its own try block, so a value that is not a String only
 * logs a stack trace and leaves that field as it was while the remaining keys are still tried.
 */
package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class DealerLoanDialogActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object invoker) {
        // getExtras() returns null when the intent carries no extras; every args.get below then
        // throws, is caught, and all seven fields keep their previous values.
        Bundle args = ((Activity) invoker).getIntent().getExtras();
        try {
            ((DealerLoanDialogActivity) invoker).serialId = (java.lang.String) args.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((DealerLoanDialogActivity) invoker).carId = (java.lang.String) args.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((DealerLoanDialogActivity) invoker).dealerId = (java.lang.String) args.get("dealerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((DealerLoanDialogActivity) invoker).carTitle = (java.lang.String) args.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((DealerLoanDialogActivity) invoker).priceTitle = (java.lang.String) args.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((DealerLoanDialogActivity) invoker).region = (java.lang.String) args.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((DealerLoanDialogActivity) invoker).cityId = (java.lang.String) args.get("cityId");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
