/*
 * Fills the question fragment's four annotated view fields from the inflated layout and sets them
 * back to null on unbind.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.view.UnScrollViewPaper;

public class InteraciontQustionFragment_ViewBinding<T extends InteraciontQustionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InteraciontQustionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.rbReply = Utils.findRequiredViewAsType(source, R.id.rb_reply, "field 'rbReply'", RadioButton.class);
    target.rbQustion = Utils.findRequiredViewAsType(source, R.id.rb_qustion, "field 'rbQustion'", RadioButton.class);
    target.rgAsk = Utils.findRequiredViewAsType(source, R.id.rg_ask, "field 'rgAsk'", RadioGroup.class);
    target.vpRepleyAsk = Utils.findRequiredViewAsType(source, R.id.vp_repley_ask, "field 'vpRepleyAsk'", UnScrollViewPaper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once; target is nulled last and serves as the marker for that
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbReply = null;
    target.rbQustion = null;
    target.rgAsk = null;
    target.vpRepleyAsk = null;

    this.target = null;
  }
}
