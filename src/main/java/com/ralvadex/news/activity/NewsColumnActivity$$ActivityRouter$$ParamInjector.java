/*
 * Copies the "id" and "title" extras of the launching intent into NewsColumnActivity's columnId
 * and title. Each field has its own try, so one failure does not block the other.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class NewsColumnActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object object) {
        NewsColumnActivity activity = (NewsColumnActivity) object;
        Bundle bundle = activity.getIntent().getExtras();

        try {
            // "id" may be a string such as "4", parsed to 4, or an int; a null bundle, a missing
            // value or a non-numeric string throws inside the try and leaves columnId unchanged.
            Object val = bundle.get("id");
            if (val instanceof java.lang.String) {
                activity.columnId = Integer.parseInt((String) val);
            } else {
                activity.columnId = (int) val;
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
