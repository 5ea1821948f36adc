package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Copies the launch extras into the @IntentParam fields. Each field has its own try, so a bad or
 * missing number or flag leaves only that field at its default.
 */
public class SummarizeActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        SummarizeActivity typed = (SummarizeActivity) target;
        Bundle bundle = typed.getIntent().getExtras();
        try {
            Object value = bundle.get("type");
            if (value instanceof String) {
                typed.pageType = Integer.parseInt((String) value);
            } else {
                typed.pageType = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = bundle.get("headerType");
            if (value instanceof String) {
                typed.headerType = Integer.parseInt((String) value);
            } else {
                typed.headerType = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.carId = (String) bundle.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.cityId = (String) bundle.get("cityid");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
