/*
 * Copies the launching Intent's extras into the package-visible fields of a
 * PriceAskSuccessActivity, one key per field. The keys are the ones
 * PriceAskSuccessActivity.newIntent writes. Each field is read in its own try block, so a wrong
 * type or a missing extra only prints a stack trace and leaves that field unchanged, while the
 * later fields are still read.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.drarono.router.ParamInjector;

public class PriceAskSuccessActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    public PriceAskSuccessActivity$$ActivityRouter$$ParamInjector() {
    }

    @Override // com.drarono.router.ParamInjector
    public void inject(Object obj) {
        PriceAskSuccessActivity priceAskSuccessActivity = (PriceAskSuccessActivity) obj;
        // When the Intent carries no extras this is null, and every get below throws a
        // NullPointerException that its own catch absorbs, leaving all fields at their defaults.
        Bundle extras = priceAskSuccessActivity.getIntent().getExtras();
        try {
            priceAskSuccessActivity.serialId = (String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            priceAskSuccessActivity.serialName = (String) extras.get("serialName");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            priceAskSuccessActivity.similarCars = (InquiryAddBean) extras.get("similarCars");
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            // The key here is "active", not the field name, to match the @IntentParam value on
            // activeCoupon. "ctitle", "ptitle", "crgn" and "pId" likewise differ from their field
            // names.
            priceAskSuccessActivity.activeCoupon = (GiftCouponBigBean) extras.get("active");
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            priceAskSuccessActivity.mTitle = (String) extras.get("ctitle");
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            priceAskSuccessActivity.pageTitle = (String) extras.get("ptitle");
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            priceAskSuccessActivity.mCrgn = (String) extras.get("crgn");
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        try {
            priceAskSuccessActivity.mName = (String) extras.get("name");
        } catch (Exception e8) {
            e8.printStackTrace();
        }
        try {
            priceAskSuccessActivity.mMobile = (String) extras.get("mobile");
        } catch (Exception e9) {
            e9.printStackTrace();
        }
        try {
            // "from" may arrive as a String or as an Integer. "3" is parsed to 3, and an Integer 3
            // is unboxed to 3; newIntent stores an int, so it takes the second path. A missing key
            // gives null, which fails to unbox and is caught, so sourceFrom keeps 0. "abc" throws
            // NumberFormatException and is caught the same way.
            Object obj2 = extras.get("from");
            if (obj2 instanceof String) {
                priceAskSuccessActivity.sourceFrom = Integer.parseInt((String) obj2);
            } else {
                priceAskSuccessActivity.sourceFrom = ((Integer) obj2).intValue();
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        try {
            priceAskSuccessActivity.productId = (String) extras.get("pId");
        } catch (Exception e11) {
            e11.printStackTrace();
        }
    }
}
