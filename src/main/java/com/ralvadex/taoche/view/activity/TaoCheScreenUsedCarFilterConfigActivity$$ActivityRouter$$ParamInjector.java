/*
 * Copies the seven string extras of the launching Intent into the matching fields of the
 * filter-config activity, one key per field. Each read sits in its own try block, so a failed cast
 * is printed and skipped while the other fields are still filled.
 */
package com.ralvadex.taoche.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TaoCheScreenUsedCarFilterConfigActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        TaoCheScreenUsedCarFilterConfigActivity t = (TaoCheScreenUsedCarFilterConfigActivity) target;
        // When the Intent has no extras this is null, so every get below throws, each exception is
        // caught, and all seven fields stay null.
        Bundle extras = t.getIntent().getExtras();
        try {
            t.userType = (String)extras.get("usertype");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.configMili = (String)extras.get("config_mili");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.carLevelId = (String)extras.get("carlevelid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.configMonthlyPayment = (String)extras.get("config_monthly_payment");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.configVolume = (String)extras.get("config_volume");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.configGearbox = (String)extras.get("config_gearbox");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.configEmission = (String)extras.get("config_emission");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
