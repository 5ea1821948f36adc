/*
 * Copies intent extras into the fields of the PriceAskDialogActivity passed to inject. Each key is
 * read in its own try block, so a missing or mistyped value leaves only that field unchanged.
 * String fields are filled by cast, so a non-String extra throws ClassCastException, which is
 * printed and skipped.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceAskDialogActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object o) {
        PriceAskDialogActivity target = (PriceAskDialogActivity) o;
        // getExtras() is null when the intent has no extras; every bundle.get call below then
        // throws inside its try, and all fields keep their defaults.
        Bundle bundle = target.getIntent().getExtras();
        try {
            target.serialId = (String)bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            target.carId = (String)bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            target.dealerId = (String)bundle.get("dealerId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            target.carTitle = (String)bundle.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            target.priceTitle = (String)bundle.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            target.region = (String)bundle.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // clueType accepts a numeric String, parsed with parseInt, or an Integer. An absent
            // key gives null, whose unboxing throws and leaves clueType at 0.
            Object obj = bundle.get("clueType");
            if (obj instanceof String) {
                target.clueType = Integer.parseInt((String) obj);
            } else {
                target.clueType = (Integer)obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            target.cityId = (String)bundle.get("cityId");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
