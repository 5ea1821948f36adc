/*
 * Copies the "carId" and "tabType" extras from the activity's launch intent into its public
 * fields, each read in its own try block so that one failed read doesn't stop the other.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarStyleDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector{
    @Override
    public void inject(Object obj){
        CarStyleDetailActivity activity = (CarStyleDetailActivity)obj;
        Bundle extras = activity.getIntent().getExtras();
        try{
            activity.carId = (String)extras.get("carId");
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            activity.tabType = (String)extras.get("tabType");
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
