/*
 * Copies the answerId, questionId and questionTitle extras from the target activity's launch
 * intent into its fields. Each read sits in its own try block, so a missing bundle or a failed
 * String cast is printed and leaves only that field unset while the other reads still run.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class SaveAnswerActivity$$ActivityRouter$$ParamInjector implements ParamInjector{
  @Override
  public void inject(Object target){
    SaveAnswerActivity ret = (SaveAnswerActivity)target;
    Bundle bundle = ret.getIntent().getExtras();
    try {
      ret.answerId = (java.lang.String)bundle.get("answerId");
    } catch(Exception e) {
      e.printStackTrace();
    }
    try {
      ret.questionId = (java.lang.String)bundle.get("questionId");
    } catch(Exception e) {
      e.printStackTrace();
    }
    try {
      ret.questionTitle = (java.lang.String)bundle.get("questionTitle");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
}
