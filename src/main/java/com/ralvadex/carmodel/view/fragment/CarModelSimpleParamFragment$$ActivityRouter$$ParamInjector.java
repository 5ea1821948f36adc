/*
 * Copies the "serialId" argument of a CarModelSimpleParamFragment into its field when inject is
 * called; a missing bundle or a non-String value throws, is printed, and leaves the field
 * unchanged.
 */
package com.ralvadex.carmodel.view.fragment;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarModelSimpleParamFragment$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object handler) {
        CarModelSimpleParamFragment typeHandler = (CarModelSimpleParamFragment) handler;
        Bundle bundle = typeHandler.getArguments();
        try {
            Object serialIdParam = bundle.get("serialId");
            try {
                typeHandler.serialId = (String) serialIdParam;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
