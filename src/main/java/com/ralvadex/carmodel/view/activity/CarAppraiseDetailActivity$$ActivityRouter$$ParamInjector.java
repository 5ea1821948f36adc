/*
 * Copies the "isGoComment", "id" and "serialId" intent extras into the matching fields of a
 * CarAppraiseDetailActivity. Each field is read in its own try block, so a missing or mistyped
 * extra only leaves that field at its default.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarAppraiseDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        CarAppraiseDetailActivity carAppraiseDetailActivity = (CarAppraiseDetailActivity) target;
        Bundle extras = carAppraiseDetailActivity.getIntent().getExtras();
        try {
            // The flag may arrive as a String, parsed with Boolean.parseBoolean, or as a Boolean.
            // A null or other type throws, is caught, and goComment stays false.
            Object obj = extras.get("isGoComment");
            if (obj instanceof String) {
                carAppraiseDetailActivity.goComment = Boolean.parseBoolean((String) obj);
            } else {
                carAppraiseDetailActivity.goComment = ((Boolean) obj).booleanValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            carAppraiseDetailActivity.detailId = (String) extras.get("id");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            carAppraiseDetailActivity.serialId = (String) extras.get("serialId");
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
