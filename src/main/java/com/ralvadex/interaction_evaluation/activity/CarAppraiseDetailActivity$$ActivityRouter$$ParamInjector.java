/*
 * Copies the four routed extras ("isGoComment", "id", "serialId" and "from") from the launching
 * intent into the matching public fields of CarAppraiseDetailActivity. Each extra is read inside
 * its own try block. A missing or wrongly typed value therefore only prints a stack trace and
 * leaves that field at its default, while the other fields are still filled.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarAppraiseDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        CarAppraiseDetailActivity activity = ((CarAppraiseDetailActivity) target);
        Bundle extras = activity.getIntent().getExtras();
        Object temp = null;
        try {
            temp = extras.get("isGoComment");
            // The boolean and int extras may arrive as their boxed type or as a string to parse.
            // For example, the string "TRUE" gives true and any other string gives false.
            if (temp instanceof String) {
                activity.goComment = Boolean.parseBoolean((String) temp);
            } else {
                activity.goComment = (Boolean) temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.topicId = (java.lang.String) extras.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.serialId = (java.lang.String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            temp = extras.get("from");
            if (temp instanceof String) {
                activity.from = Integer.parseInt((String) temp);
            } else {
                activity.from = (Integer) temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
