/*
 * Copies the extras of a PriceAskDialogTestActivity's launch Intent into that activity's fields,
 * one key at a time. inject receives the activity as a plain Object, casts it, reads the extras
 * Bundle and sets each field inside its own try/catch. A missing or wrongly typed value therefore
 * only prints a stack trace, leaves that field at its current value and does not stop the later
 * fields. The three int fields accept either a String, parsed as decimal, or an Integer.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceAskDialogTestActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        // The cast is outside every try block, so passing any other object throws
        // ClassCastException to the caller.
        PriceAskDialogTestActivity activity = (PriceAskDialogTestActivity) target;
        // getExtras returns null when the Intent carries no extras; each bundle.get below then
        // throws NullPointerException inside its own try, so every field keeps its default.
        Bundle bundle = activity.getIntent().getExtras();
        //根据传入的键值对隐式注入值
        try {
            // A key that is absent yields null, which a String field accepts without error.
            activity.serialId = (String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.carId = (String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.dealerId = (String) bundle.get("dealerId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Some keys differ from the field names ("ctitle", "ptitle", "crgn"); they must match
            // the keys the launching code puts in the Intent.
            activity.carTitle = (String) bundle.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.productTitle = (String) bundle.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.carRegion = (String) bundle.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
             // Example: "3" and Integer 3 both give 3. A non-numeric string throws
             // NumberFormatException; an absent key unboxes null and throws NullPointerException.
             // Both are caught, and the field stays 0.
             Object clueTypeValue = bundle.get("clueType");
             if (clueTypeValue instanceof String) {
                 activity.clueType = Integer.parseInt((String) clueTypeValue);
             } else {
                 activity.clueType = (Integer) clueTypeValue;
             }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
             Object inquiryTypeValue = bundle.get("inquiryType");
             if (inquiryTypeValue instanceof String) {
                 activity.inquiryType = Integer.parseInt((String) inquiryTypeValue);
             } else {
                 activity.inquiryType = (Integer) inquiryTypeValue;
             }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
             // The key is spelled "platFormId", while the field is platformId.
             Object platFormIdValue = bundle.get("platFormId");
             if (platFormIdValue instanceof String) {
                 activity.platformId = Integer.parseInt((String) platFormIdValue);
             } else {
                 activity.platformId = (Integer) platFormIdValue;
             }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.cityId = (String) bundle.get("cityId");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
