/*
 * Binds and clears the exit dialog's annotated view fields. ButterKnife.bind on the dialog creates
 * this object, which looks up each view by id in the source view and assigns it to the matching
 * field. The lookup fails if a view is missing or has another type. unbind sets every field back
 * to null and drops the target, so it works once.
 */
package com.ralvadex.clues.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;

public class AskPriceDealerDetailExitDialog_ViewBinding<T extends AskPriceDealerDetailExitDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AskPriceDealerDetailExitDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.cluesIvPhoneClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_phone_close, "field 'cluesIvPhoneClose'", ImageView.class);
    target.cluesEdittextMobile = Utils.findRequiredViewAsType(source, R.id.clues_edittext_mobile, "field 'cluesEdittextMobile'", EditText.class);
    target.mCluesCommitTipsItemView = Utils.findRequiredViewAsType(source, R.id.clues_tips_view, "field 'mCluesCommitTipsItemView'", CluesCommitTipsItemView.class);
    target.mCluesCommitItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_view, "field 'mCluesCommitItemView'", TextView.class);
    target.mCluesIvAnquan = Utils.findRequiredViewAsType(source, R.id.clues_iv_anquan, "field 'mCluesIvAnquan'", ImageView.class);
    target.cluesRlPhone = Utils.findRequiredViewAsType(source, R.id.clues_rl_phone, "field 'cluesRlPhone'", RelativeLayout.class);
    target.clueTvClickChange = Utils.findRequiredViewAsType(source, R.id.clue_tv_click_change, "field 'clueTvClickChange'", TextView.class);
    target.cluesLlResult = Utils.findRequiredViewAsType(source, R.id.clues_ll_result, "field 'cluesLlResult'", LinearLayout.class);
    target.cluesLlContent = Utils.findRequiredViewAsType(source, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
    target.cluesTextviewConfrim = Utils.findRequiredViewAsType(source, R.id.clues_textview_confrim, "field 'cluesTextviewConfrim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cluesIvPhoneClose = null;
    target.cluesEdittextMobile = null;
    target.mCluesCommitTipsItemView = null;
    target.mCluesCommitItemView = null;
    target.mCluesIvAnquan = null;
    target.cluesRlPhone = null;
    target.clueTvClickChange = null;
    target.cluesLlResult = null;
    target.cluesLlContent = null;
    target.cluesTextviewConfrim = null;

    // Clearing target is what makes the check above fail on repeated calls.
    this.target = null;
  }
}
