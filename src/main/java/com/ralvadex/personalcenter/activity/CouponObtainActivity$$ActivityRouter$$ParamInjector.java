/*
 * Copies the "id" extra into CouponObtainActivity.couponId, accepting either a numeric string such
 * as "42" or an Integer.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CouponObtainActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override public void inject(Object target) {
        CouponObtainActivity typeSectionActivity = (CouponObtainActivity) target;
        Bundle bundle = typeSectionActivity.getIntent().getExtras();
        try {
            Object value = bundle.get("id");
            if (value instanceof String) {
                typeSectionActivity.couponId = Integer.parseInt((String) value);
            } else {
                typeSectionActivity.couponId = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
