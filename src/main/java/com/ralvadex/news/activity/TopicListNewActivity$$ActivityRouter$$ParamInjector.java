/*
 * Copies the "id" extra from the activity's launching intent into its topicId field; a missing
 * bundle or a failed cast is caught and printed, leaving topicId unchanged.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TopicListNewActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override // com.drarono.router.ParamInjector
    public void inject(Object obj) {
        TopicListNewActivity topicListNewActivity = (TopicListNewActivity) obj;
        Bundle extras = topicListNewActivity.getIntent().getExtras();
        try {
            topicListNewActivity.topicId = (String) extras.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
