/*
 * Copies the launching intent's "params" string extra into the activity's carParamsJson. A missing
 * extras bundle or a non-string value throws, is printed, and leaves the field unchanged.
 */
package com.ralvadex.taoche.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TaoCheScreenUsedCarActivity$$ActivityRouter$$ParamInjector implements ParamInjector
{
    @Override
    public void inject(Object target) {
        Bundle bundle = ((TaoCheScreenUsedCarActivity)target).getIntent().getExtras();
        try {
            ((TaoCheScreenUsedCarActivity)target).carParamsJson = (String) bundle.get("params");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
