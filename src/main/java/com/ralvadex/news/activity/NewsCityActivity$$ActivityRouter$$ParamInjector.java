/*
 * Copies the "type" and "title" extras of the launching intent into NewsCityActivity's fields.
 * "type" is accepted either as a numeric string, parsed with Integer.parseInt, or as an int. Each
 * field sits in its own try, so a missing, null or malformed value prints a stack trace, leaves
 * that field unchanged and does not stop the other field.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class NewsCityActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object object) {
        NewsCityActivity activity = (NewsCityActivity) object;
        Bundle bundle = activity.getIntent().getExtras();

        try {
            Object val = bundle.get("type");
            if (val instanceof java.lang.String) {
                activity.type = Integer.parseInt((String) val);
            } else {
                activity.type = (int) val;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.title = (java.lang.String) bundle.get("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
