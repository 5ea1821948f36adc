/*
 * Copies seven string extras from the intent that launched a DealerLoanActivity onto its matching
 * fields. Each field is read in its own try block, so a missing or non-string value is printed and
 * skipped while the remaining fields are still read.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class DealerLoanActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject( Object target ) {
        final DealerLoanActivity activity = (DealerLoanActivity) target;
        // Intent.getExtras returns null when the intent carries no extras; each get below then
        // throws, the exception is caught, and every field keeps the value it already had.
        Bundle savedValues = activity.getIntent().getExtras();
        try {
            activity.serialId = (String) savedValues.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.carId = (String) savedValues.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.dealerId = (String) savedValues.get("dealerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The keys "ctitle", "ptitle" and "crgn" differ from the field names; they match the
            // keys written by DealerLoanActivity.createIntent.
            activity.carTitle = (String) savedValues.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.pageTitle = (String) savedValues.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.carRegion = (String) savedValues.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.cityId = (String) savedValues.get("cityId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
