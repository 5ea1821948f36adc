/*
 * Copies the "tab_index" extra from the launching intent into CarCompareActivity.tabIndex,
 * accepting either a numeric string or a boxed int. Any failure, including a missing bundle or
 * key, is printed and leaves the field unchanged.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarCompareActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

     @Override
     public void inject(Object obj) {
         CarCompareActivity target = (CarCompareActivity)obj;
         Bundle bundle = target.getIntent().getExtras();
         try {

            Object obj0 = bundle.get("tab_index");
            if(obj0 instanceof String)
                target.tabIndex = Integer.parseInt((String)obj0);
            else
                target.tabIndex = (int)obj0;
         } catch (Exception e) {
            e.printStackTrace();
         }
    }

}
