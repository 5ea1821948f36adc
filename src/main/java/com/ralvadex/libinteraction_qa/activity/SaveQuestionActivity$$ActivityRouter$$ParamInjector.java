/*
 * Copies the launching intent's extras into SaveQuestionActivity's annotated fields, one key per
 * try block, so a missing or mistyped extra only leaves that field at its default and logs the
 * exception.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class SaveQuestionActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(final Object target) {
        SaveQuestionActivity targetTyped = (SaveQuestionActivity) target;
        // getExtras can be null when nothing was put; each bundle.get below then throws, is
        // caught, and the field stays unset.
        Bundle bundle = targetTyped.getIntent().getExtras();
        try {
            Object paramValue = null;
            paramValue = bundle.get("questionId");
            targetTyped.questionId = (String) paramValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object paramValue = null;
            paramValue = bundle.get("serialId");
            targetTyped.serialId = (String) paramValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object paramValue = null;
            paramValue = bundle.get("serialName");
            targetTyped.serialName = (String) paramValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object paramValue = null;
            paramValue = bundle.get("topicName");
            // Takes the id as a String, as start puts it, or as an Integer; a missing key yields
            // null, whose unboxing into the int throws and leaves topicId at 0.
            if (paramValue instanceof java.lang.String) {
                targetTyped.topicId = Integer.parseInt((String) paramValue);
            } else {
                targetTyped.topicId = (Integer) paramValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object paramValue = null;
            paramValue = bundle.get("topicId");
            targetTyped.topicTitle = (String) paramValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
