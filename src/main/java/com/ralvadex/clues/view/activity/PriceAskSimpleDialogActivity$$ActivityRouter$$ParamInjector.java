/*
 * Copies the activity's intent extras into its annotated fields, one key per field. Each key is
 * read in its own try block, so a missing, mistyped or unparsable value only prints a stack trace
 * and leaves that one field unchanged. The remaining keys are still read.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceAskSimpleDialogActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        // The cast is outside every try block, so a target of any other type throws out of inject.
        com.ralvadex.clues.view.activity.PriceAskSimpleDialogActivity finder = (com.ralvadex.clues.view.activity.PriceAskSimpleDialogActivity) target;
        // If the intent has no extras, this is null and every get below throws inside its try, so
        // all fields keep their prior values.
        Bundle extras = finder.getIntent().getExtras();
        try {
            finder.essayId = (String) extras.get("essayId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            finder.essayType = (String) extras.get("essayType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            finder.essayAuthor = (String) extras.get("essayAuthor");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            finder.serialId = (String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            finder.carId = (String) extras.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            finder.dealerId = (String) extras.get("dealerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The extra key differs from the field name and matches the key in the field's
            // annotation.
            finder.carTitle = (String) extras.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            finder.priceTitle = (String) extras.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            finder.region = (String) extras.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Accepts an Integer or a numeric String, so "3" and 3 both set 3. A null or absent
            // value fails the unboxing cast and leaves the field unchanged.
            Object temp = extras.get("clueType");
            if (temp instanceof String) {
                finder.clueType = Integer.parseInt((String) temp);
            } else {
                finder.clueType = (Integer) temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object temp = extras.get("platFormId");
            if (temp instanceof String) {
                finder.platformId = Integer.parseInt((String) temp);
            } else {
                finder.platformId = (Integer) temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
