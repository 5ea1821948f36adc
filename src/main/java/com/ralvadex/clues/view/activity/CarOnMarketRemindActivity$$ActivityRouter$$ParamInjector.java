/*
 * Copies the "serialId", "carId" and "from" intent extras into the matching public fields of a
 * CarOnMarketRemindActivity. Each read sits in its own try, so one failing read leaves the others
 * intact.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarOnMarketRemindActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        CarOnMarketRemindActivity carOnMarketRemindActivity = (CarOnMarketRemindActivity) obj;
        // With no extras on the intent this is null, so each get throws, each catch runs, and
        // every field keeps its previous value.
        Bundle extras = carOnMarketRemindActivity.getIntent().getExtras();
        try {
            carOnMarketRemindActivity.serialId = (String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            carOnMarketRemindActivity.carId = (String) extras.get("carId");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            carOnMarketRemindActivity.fromPage = (String) extras.get("from");
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
