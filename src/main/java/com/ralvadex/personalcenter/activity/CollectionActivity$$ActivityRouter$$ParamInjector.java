/*
 * Copies the "type" extra into CollectionActivity.collectionType, accepting either a numeric
 * string or an Integer.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CollectionActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override public void inject(Object target) {
        CollectionActivity typeSectionActivity = (CollectionActivity) target;
        Bundle bundle = typeSectionActivity.getIntent().getExtras();
        try {
            Object value = bundle.get("type");
            if (value instanceof String) {
                typeSectionActivity.collectionType = Integer.parseInt((String) value);
            } else {
                typeSectionActivity.collectionType = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
