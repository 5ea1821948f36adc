/*
 * Copies the serialId, carId and ptitleType extras from the PriceLoanActivity2 launch Intent into
 * its fields. Each field is read in its own try, so a read that fails prints a stack trace and
 * leaves only that field at its prior value.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceLoanActivity2$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object targetObj) {
        PriceLoanActivity2 targetObjv = (PriceLoanActivity2) targetObj;
        Bundle bundle = targetObjv.getIntent().getExtras();

        try {
            targetObjv.carId = (String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            targetObjv.serialId = (String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object ptitleTypeValue = bundle.get("ptitleType");
            if (ptitleTypeValue instanceof String) {
                // ptitleType accepts a numeric string such as "3" or an Integer; a missing value
                // fails to unbox and keeps the field's prior value.
                targetObjv.ptitleType = Integer.parseInt((String) ptitleTypeValue);
            } else {
                targetObjv.ptitleType = (Integer) ptitleTypeValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
