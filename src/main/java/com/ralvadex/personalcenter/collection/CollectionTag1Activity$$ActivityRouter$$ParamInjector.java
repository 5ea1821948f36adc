/*
 * Reads the "origin" extra from CollectionTag1Activity's intent into its origin field, parsing the
 * value when it arrives as a String. Any failure, such as a missing extra or a non-numeric string,
 * is printed and leaves origin unchanged.
 */
package com.ralvadex.personalcenter.collection;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CollectionTag1Activity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object o) {
        CollectionTag1Activity target = (CollectionTag1Activity) o;
        Bundle bundle = target.getIntent().getExtras();
        try {
            Object obj;
            obj = bundle.get("origin");
            if (obj instanceof String) {target.origin = (Integer.parseInt((String)obj));} else {target.origin = (Integer)obj;};
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
