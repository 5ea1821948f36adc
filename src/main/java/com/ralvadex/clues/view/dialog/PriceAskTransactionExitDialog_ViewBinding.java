/*
 * Binds a PriceAskTransactionExitDialog to its inflated layout. The constructor looks up eleven
 * required views by id and writes them into the target's fields. It then attaches debounced click
 * listeners to three more views, and all three forward to the target's single onViewClicked
 * method. Those three views are kept in this object's own fields so that unbind can detach their
 * listeners. unbind undoes everything: it nulls the target's fields, clears the listeners and
 * drops the target, and it may succeed only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

public class PriceAskTransactionExitDialog_ViewBinding<T extends PriceAskTransactionExitDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;
    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View getMarkdownView;
    private View knowView;
    private View closeView;

    @UiThread
    public PriceAskTransactionExitDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view is not of the
        // given class; the quoted string names the field in that error.
        target.mTvMarkdownDesc = Utils.findRequiredViewAsType(source, R.id.clues_tv_markdown_desc, "field 'mTvMarkdownDesc'", TextView.class);
        target.mFpcbProtocol = Utils.findRequiredViewAsType(source, R.id.clues_fpcb_protocol, "field 'mFpcbProtocol'", FormProtocolCheckBox.class);
        target.mLlAsk = Utils.findRequiredViewAsType(source, R.id.clues_ll_ask, "field 'mLlAsk'", LinearLayout.class);
        target.mTvMarkdown = Utils.findRequiredViewAsType(source, R.id.clues_tv_markdown, "field 'mTvMarkdown'", TextView.class);
        target.mLlAskSuccess = Utils.findRequiredViewAsType(source, R.id.clues_ll_ask_success, "field 'mLlAskSuccess'", LinearLayout.class);
        target.mTvCluesLowTransaction = Utils.findRequiredViewAsType(source, R.id.clues_low_transaction, "field 'mTvCluesLowTransaction'", TextView.class);
        target.cluesRlPhone = Utils.findRequiredViewAsType(source, R.id.clues_rl_phone, "field 'cluesRlPhone'", RelativeLayout.class);
        target.cluesEdittextMobile = Utils.findRequiredViewAsType(source, R.id.clues_edittext_mobile, "field 'cluesEdittextMobile'", EditText.class);
        target.mCluesIvAnquan = Utils.findRequiredViewAsType(source, R.id.clues_iv_anquan, "field 'mCluesIvAnquan'", ImageView.class);
        target.cluesIvPhoneClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_phone_close, "field 'cluesIvPhoneClose'", ImageView.class);
        target.clueTvClickChange = Utils.findRequiredViewAsType(source, R.id.clue_tv_click_change, "field 'clueTvClickChange'", TextView.class);
        View view;
        // All three clickable views call the same target method, passing the clicked view through
        // unchanged, so the handler must tell them apart itself.
        view = Utils.findRequiredView(source, R.id.clues_tv_get_markdown, "method 'onViewClicked'");
        getMarkdownView = view;
        // The debouncing base class ignores clicks that arrive before an earlier click has been
        // released, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clues_tv_know, "method 'onViewClicked'");
        knowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clues_iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast here rather than with null pointer errors further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMarkdownDesc = null;
        target.mFpcbProtocol = null;
        target.mLlAsk = null;
        target.mTvMarkdown = null;
        target.mLlAskSuccess = null;
        target.mTvCluesLowTransaction = null;
        target.cluesRlPhone = null;
        target.cluesEdittextMobile = null;
        target.mCluesIvAnquan = null;
        target.cluesIvPhoneClose = null;
        target.clueTvClickChange = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture target.
        getMarkdownView.setOnClickListener(null);
        getMarkdownView = null;
        knowView.setOnClickListener(null);
        knowView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // Cleared last, because this field is the marker checked at the top of unbind.
        this.target = null;
    }
}
