package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Copies the launch extras into the @IntentParam fields. Each field has its own try, so a bad or
 * missing number or flag leaves only that field at its default.
 */
public class CarPromotionDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        CarPromotionDetailActivity typed = (CarPromotionDetailActivity) target;
        Bundle bundle = typed.getIntent().getExtras();
        try {
            typed.newsId = (String) bundle.get("newsId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
