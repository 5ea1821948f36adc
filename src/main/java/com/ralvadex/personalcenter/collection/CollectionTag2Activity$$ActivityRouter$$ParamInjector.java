/*
 * Reads the "extra_policy" intent extra into CollectionTag2Activity.policy, and parses it when it
 * arrives as a string instead of an Integer.
 */
package com.ralvadex.personalcenter.collection;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CollectionTag2Activity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        CollectionTag2Activity t = (CollectionTag2Activity) target;
        Bundle extras = t.getIntent().getExtras();
        try {
            Object obj = extras.get("extra_policy");
            if (obj instanceof String) {
                t.policy = Integer.parseInt((String) obj);
            } else {
                // A missing extra makes this unboxing cast throw, and the catch swallows it, so
                // policy keeps its default 0 (TYPE_DEFAULT).
                t.policy = (Integer) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
