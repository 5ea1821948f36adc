/*
 * Copies three intent extras onto a RankListActivity's package-private fields. Each extra may
 * arrive as a string to parse or as a boxed integer. Each key is read in its own try block, so a
 * missing, malformed or wrongly typed value leaves only that field at its prior value: 0 for type
 * and from, -1 for priceRange.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class RankListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object object) {
        RankListActivity activity = (RankListActivity) object;
        Bundle bundle = activity.getIntent().getExtras();
        try {
            // Example: the String "3" parses to 3, and an Integer 3 unboxes to 3. A missing key
            // yields null, and unboxing null throws into the catch. If the intent has no extras at
            // all, bundle is null, and each of the three blocks fails and is caught the same way.
            Object result = bundle.get("type");
            if (result instanceof String) {
                activity.type = Integer.parseInt((String) result);
            } else {
                activity.type = (int) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object result = bundle.get("from");
            if (result instanceof String) {
                activity.from = Integer.parseInt((String) result);
            } else {
                activity.from = (int) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object result = bundle.get(RankListActivity.PRICE_RANGE_KEY);
            if (result instanceof String) {
                activity.priceRange = Integer.parseInt((String) result);
            } else {
                activity.priceRange = (int) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
