/*
 * Copies the launching Intent's extras into the fields of ImportConditionsCarActivity. Each key is
 * read in its own try block, so a failing key is printed and leaves only that field unchanged
 * while the remaining keys are still read.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class ImportConditionsCarActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object object) {
        ImportConditionsCarActivity typedTarget =
                (ImportConditionsCarActivity) object;
        // getExtras() returns null when the Intent carries no extras; every get below then throws
        // a NullPointerException, which is caught, and all four fields keep their defaults.
        Bundle arguments = typedTarget.getIntent().getExtras();
        try {
            // A value stored under this key with a type other than String throws
            // ClassCastException here, which is caught and printed.
            typedTarget.modelId = (java.lang.String) arguments.get("modelId");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            typedTarget.carId = (java.lang.String) arguments.get("carId");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            typedTarget.exteriorColor = (java.lang.String) arguments.get("exteriorColor");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            Object obj = arguments.get("allCarItem");
            // The flag is accepted either as a String or as a boolean. Boolean.parseBoolean gives
            // true only for "true", ignoring case, so "yes" gives false.
            if (obj instanceof String) {
                typedTarget.allCarItem = java.lang.Boolean.parseBoolean((java.lang.String) obj);
            } else {
                // When the key is missing, unboxing null throws a NullPointerException, which is
                // caught, and allCarItem stays false.
                typedTarget.allCarItem = (boolean) arguments.get("allCarItem");
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
