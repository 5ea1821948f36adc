package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Copies the launch extras into the @IntentParam fields. Each field has its own try, so a bad or
 * missing number or flag leaves only that field at its default.
 */
public class TransactionPriceTicketActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        TransactionPriceTicketActivity typed = (TransactionPriceTicketActivity) target;
        Bundle bundle = typed.getIntent().getExtras();
        try {
            typed.carId = (String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.serialId = (String) bundle.get("serialid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.serialName = (String) bundle.get("serial_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            typed.targetName = (String) bundle.get("targetName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
