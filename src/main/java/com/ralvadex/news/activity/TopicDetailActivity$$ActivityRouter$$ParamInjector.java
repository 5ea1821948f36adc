/*
 * Copies the "id" extra of a TopicDetailActivity's launching intent into its topicId field, and
 * catches and prints any failure from missing extras or a value that is not a String.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * ParamInjector of TopicDetailActivity
 *
 */
public class TopicDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object model) {
        TopicDetailActivity target = (TopicDetailActivity) model;
        Bundle bundle = target.getIntent().getExtras();
        try {
            target.topicId = (java.lang.String) bundle.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
