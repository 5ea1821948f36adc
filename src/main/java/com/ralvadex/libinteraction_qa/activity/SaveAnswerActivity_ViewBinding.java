/*
 * Connects the five view fields of SaveAnswerActivity to their views by id when it is constructed,
 * using Butterknife's findRequiredViewAsType, which needs each view to exist with the expected
 * type. unbind sets those fields and the stored target back to null, so the activity no longer
 * holds the views.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

public class SaveAnswerActivity_ViewBinding<T extends SaveAnswerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaveAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.flPictureSelector = Utils.findRequiredViewAsType(source, R.id.fl_picture_selector, "field 'flPictureSelector'", FrameLayout.class);
    target.tvNoPass = Utils.findRequiredViewAsType(source, R.id.tv_no_pass, "field 'tvNoPass'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.interaction_qa_fl_loading_view, "field 'loadingView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestionTitle = null;
    target.etAnswer = null;
    target.flPictureSelector = null;
    target.tvNoPass = null;
    target.loadingView = null;

    // Dropping the target marks these bindings as cleared.
    this.target = null;
  }
}
