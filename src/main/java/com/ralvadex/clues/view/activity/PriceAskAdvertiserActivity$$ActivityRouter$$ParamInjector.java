/*
 * Copies intent extras into the fields of a PriceAskAdvertiserActivity, one key at a time. Each
 * key has its own try block, so a missing, mistyped or unparseable value leaves only that field at
 * its default. If the intent has no extras at all, getExtras returns null, every block fails, and
 * all fields keep their defaults.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceAskAdvertiserActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        PriceAskAdvertiserActivity t = (PriceAskAdvertiserActivity) target;
        Bundle bd = t.getIntent().getExtras();
        try {
            t.carId = (String) bd.get("carId");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            t.serialId = (String) bd.get("serialId");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            // ptitleType accepts either a numeric String or an Integer. For example, "3" becomes
            // 3. A missing value unboxes null, and a non-numeric string fails to parse; both are
            // caught and leave ptitleType at 0.
            Object o = bd.get("ptitleType");
            if (o instanceof String) {
                t.ptitleType = Integer.parseInt((String) o);
            } else {
                t.ptitleType = (Integer)o;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            t.ctitle = (String) bd.get("ctitle");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            t.ptitle = (String) bd.get("ptitle");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            t.crgn = (String) bd.get("crgn");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
