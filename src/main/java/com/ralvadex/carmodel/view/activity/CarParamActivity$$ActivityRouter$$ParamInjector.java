package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Copies the launch extras into the @IntentParam fields. Each field has its own try, so a bad or
 * missing number or flag leaves only that field at its default.
 */
public class CarParamActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        CarParamActivity typed = (CarParamActivity) target;
        Bundle bundle = typed.getIntent().getExtras();
        try {
            typed.serialId = (String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.serialName = (String) bundle.get("serialName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.carId = (String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.saleState = (String) bundle.get("saleState");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = bundle.get("action");
            if (value instanceof String) {
                typed.action = Integer.parseInt((String) value);
            } else {
                typed.action = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
