/*
 * Copies the serialId, cityId and saleState strings from a CompleteParamsFragemnt's argument
 * bundle into its fields of the same names, one key at a time.
 */
package com.ralvadex.carmodel.params;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CompleteParamsFragemnt$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override public void inject(Object target) {
        CompleteParamsFragemnt realTarget=(CompleteParamsFragemnt)target;
        Bundle extras=realTarget.getArguments();

        // Each key has its own try. A failed cast on one key leaves only that field unchanged, and
        // the later keys are still read. A null bundle makes every get throw, and each exception
        // is printed.
        try{
            realTarget.serialId=(java.lang.String)extras.get("serialId");
        }catch(Exception ignored){
            ignored.printStackTrace();
        }

        try{
            realTarget.cityId=(java.lang.String)extras.get("cityId");
        }catch(Exception ignored){
            ignored.printStackTrace();
        }

        try{
            realTarget.saleState=(java.lang.String)extras.get("saleState");
        }catch(Exception ignored){
            ignored.printStackTrace();
        }

    }

}
