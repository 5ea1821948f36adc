/*
 * Fills six launch fields of CarSelectorActivity from its Intent extras: three as ints and three
 * as strings. The router calls inject with the activity, so getIntent must already hold the Intent
 * that launched it.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Copies the launch extras into the @IntentParam fields. Each field has its own try, so a bad or
 * missing number or flag leaves only that field at its default.
 */
public class CarSelectorActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        CarSelectorActivity typed = (CarSelectorActivity) target;
        // getExtras returns null when the Intent carries no extras. In that case every bundle.get
        // below throws a NullPointerException, each one is absorbed by its own catch, and all six
        // fields keep their defaults.
        Bundle bundle = typed.getIntent().getExtras();
        try {
            Object value = bundle.get("S_KEY_LEVEL");
            // Accepts the number either as text or as an Integer. For example, "3" parses to 3.
            // "3a" throws NumberFormatException and a Long fails the cast; both are caught.
            if (value instanceof String) {
                typed.level = Integer.parseInt((String) value);
            } else {
                typed.level = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.fromKey = (String) bundle.get("S_KEY_FROM");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.paramKey = (String) bundle.get("S_KEY_PARAMKEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = bundle.get("saleState");
            if (value instanceof String) {
                typed.saleState = Integer.parseInt((String) value);
            } else {
                typed.saleState = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = bundle.get("source");
            if (value instanceof String) {
                typed.source = Integer.parseInt((String) value);
            } else {
                typed.source = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.chooseMasterId = (String) bundle.get("chooseMasterId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
