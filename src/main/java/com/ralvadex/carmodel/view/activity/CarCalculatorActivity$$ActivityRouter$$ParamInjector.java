/*
 * Copies the car id, name and series-id string extras from a CarCalculatorActivity's launching
 * intent into its carId, carName and carSerialId fields, reading them by the same keys the
 * activity defines.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarCalculatorActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        CarCalculatorActivity targetActivity = (CarCalculatorActivity) target;
        Bundle extras = targetActivity.getIntent().getExtras();
        // Each copy has its own try block, so a value that fails the String cast only logs a stack
        // trace and leaves that one field unchanged.
        try {
            targetActivity.carId = (String) extras.get("carCalCarId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            targetActivity.carName = (String) extras.get("carCalCarName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            targetActivity.carSerialId = (String) extras.get("carCalCarSerialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
