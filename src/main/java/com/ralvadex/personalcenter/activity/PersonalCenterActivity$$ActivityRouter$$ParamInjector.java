package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * ParamInjectorImpl for PersonalCenterActivity
 * DO NOT EDIT IT!
 */
public class PersonalCenterActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

@Override
public void inject(Object target) {
    PersonalCenterActivity substitute = (PersonalCenterActivity) target;
    Bundle bundle = substitute.getIntent().getExtras();

    try {
        Object object = bundle.get("id");
        if (object instanceof String) {
            substitute.personId = Integer.parseInt((String) object);
        } else {
            substitute.personId = (int) object;
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    try {
        Object object = bundle.get("from");
        if (object instanceof String) {
            substitute.fromSource = Integer.parseInt((String) object);
        } else {
            substitute.fromSource = (int) object;
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    try {
        substitute.tab = (java.lang.String) bundle.get("tab");
    } catch (Exception e) {
        e.printStackTrace();
    }

    try {
        substitute.tabIndex = (java.lang.String) bundle.get("tabIndex");
    } catch (Exception e) {
        e.printStackTrace();
    }

}

}
