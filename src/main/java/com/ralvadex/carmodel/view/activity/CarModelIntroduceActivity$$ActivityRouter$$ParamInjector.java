/*
 * Copies the launch extras of a CarModelIntroduceActivity into its public fields under the keys
 * "id", "serialName", "cityId", "tab", "type", "key_pfrom_rgn" and "chooseTag". Each key sits in
 * its own try block, so a bad cast or a missing extras bundle on one key is only logged and leaves
 * that field at its current value while the rest are still read.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarModelIntroduceActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object o) {
        CarModelIntroduceActivity carModelIntroduceActivity = (CarModelIntroduceActivity) o;
        Bundle params = carModelIntroduceActivity.getIntent().getExtras();
        try {
            carModelIntroduceActivity.modelId = (String)params.get("id");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            carModelIntroduceActivity.serialName = (String)params.get("serialName");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            carModelIntroduceActivity.cityId = (String)params.get("cityId");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            carModelIntroduceActivity.tab = (String)params.get("tab");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            // "type" may arrive as text, such as "2", which is parsed to 2, or as an Integer. An
            // absent value makes the unboxing throw, which is caught, so type stays at its current
            // value (0 on a new object).
            Object type = params.get("type");
            if(type instanceof String) {
                carModelIntroduceActivity.type = Integer.parseInt((String)type);
            } else {
                carModelIntroduceActivity.type = (Integer)type;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            carModelIntroduceActivity.pfromRgn = (String)params.get("key_pfrom_rgn");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            carModelIntroduceActivity.chooseTag = (String)params.get("chooseTag");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
