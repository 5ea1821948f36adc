/*
 * Sets VideoPlayActivity's videoUrl from the videoUrl extra. If that extra, or the extras bundle,
 * is missing, it prints a stack trace and leaves the field null.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class VideoPlayActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        VideoPlayActivity t = (VideoPlayActivity) target;
        Bundle bundle = t.getIntent().getExtras();

        try {
            t.videoUrl= (String) bundle.get("videoUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
