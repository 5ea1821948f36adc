package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * ParamInjectorImpl for MyRelationActivity
 * DO NOT EDIT IT!
 */
public class MyRelationActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

@Override
public void inject(Object target) {
    MyRelationActivity substitute = (MyRelationActivity) target;
    Bundle bundle = substitute.getIntent().getExtras();

    try {
        Object object = bundle.get("id");
        if (object instanceof String) {
            substitute.userId = Integer.parseInt((String) object);
        } else {
            substitute.userId = (int) object;
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    try {
        substitute.tabName = (java.lang.String) bundle.get("tab");
    } catch (Exception e) {
        e.printStackTrace();
    }

}

}
