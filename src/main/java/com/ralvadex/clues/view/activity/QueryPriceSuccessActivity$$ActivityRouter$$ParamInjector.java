/*
 * Copies string extras from the launching Intent into QueryPriceSuccessActivity's fields, one key
 * per field (for example "ctitle" into carTitle). Each assignment has its own try block. A missing
 * bundle or a value of another type logs a stack trace and skips only that field, and the
 * remaining keys are still read. An absent key yields null.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class QueryPriceSuccessActivity$$ActivityRouter$$ParamInjector
        implements ParamInjector {

    @Override
    public void inject(Object o) {
        QueryPriceSuccessActivity target = (QueryPriceSuccessActivity) o;
        // getExtras can return null when the intent carries no extras. Each get below then throws
        // inside its own try block.
        Bundle extras = target.getIntent().getExtras();
        try {
            target.serialId = (String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.carId = (String) extras.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.carTitle = (String) extras.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.priceTitle = (String) extras.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.region = (String) extras.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.userName = (String) extras.get("name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.mobile = (String) extras.get("mobile");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.transactionPrice = (String) extras.get("transactionPrice");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
