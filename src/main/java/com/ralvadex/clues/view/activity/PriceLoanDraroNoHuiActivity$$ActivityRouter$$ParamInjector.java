/*
 * Copies the launching intent's extras into the screen's fields. The five text extras are cast
 * straight to String. The clue type extra is read as text or as a number. Each read has its own
 * try block, so a missing or wrongly typed value is logged and skipped, and the remaining values
 * are still copied.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceLoanDraroNoHuiActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object targetObject) {
        PriceLoanDraroNoHuiActivity activity = (PriceLoanDraroNoHuiActivity) targetObject;
        // If the intent has no extras, this is null, so every read below throws, gets logged, and
        // leaves its field unchanged.
        Bundle extras = activity.getIntent().getExtras();
        try {
            activity.carId = (String) extras.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.serialId = (String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.pageTitle = (String) extras.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.carTitle = (String) extras.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.regionCode = (String) extras.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Takes both forms. The string "3" is parsed to 3, and an Integer 3 is unboxed to 3.
            // If the value is absent, unboxing null throws, so clueTypeId keeps the value it
            // already had.
            Object fieldValue = extras.get("cluetypeId");
            if (fieldValue instanceof String) {
                activity.clueTypeId = Integer.parseInt((String)fieldValue);
            } else {
                activity.clueTypeId = (Integer)fieldValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
