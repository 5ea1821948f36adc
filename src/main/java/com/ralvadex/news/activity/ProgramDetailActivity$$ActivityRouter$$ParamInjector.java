/*
 * Copies the "id" intent extra into ProgramDetailActivity.programId; the lookup and String cast
 * sit in a try block, so any failure is printed and programId is left unchanged.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class ProgramDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        ProgramDetailActivity programDetailActivity = (ProgramDetailActivity) target;
        Bundle args = programDetailActivity.getIntent().getExtras();
        try {
            programDetailActivity.programId = (String) args.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
