/*
 * Wires a CarStyleExitDialog's views to its fields and routes three clickable views to its
 * onViewClicked handler, then undoes all of it in unbind. The constructor looks up each view in
 * the given source by id and casts it to the field's type. A missing or mistyped view fails at
 * bind time, and the quoted description names the field or method in the error. The three click
 * sources are kept in private fields so that unbind can detach their listeners. unbind must run
 * once per binding, because a second call finds target null and throws.
 */
package com.ralvadex.carmodel.widget.dialog;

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

import com.ralvadex.carmodel.R;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

public class CarStyleExitDialog_ViewBinding<T extends CarStyleExitDialog> implements Unbinder {
    /**
     * Held until unbind clears it, which is what lets a repeated unbind be detected.
     */
    protected T target;
    private View viewClose;
    private View viewGetMarkdown;
    private View viewKnow;

    /**
     * Annotated for the UI thread because it reads views and installs click listeners on them.
     */
    @UiThread
    public CarStyleExitDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvMarkdownDesc = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_markdown_desc, "field 'mTvMarkdownDesc'", TextView.class);
        target.mFpcbProtocol = Utils.findRequiredViewAsType(source, R.id.carmodel_fpcb_protocol, "field 'mFpcbProtocol'", FormProtocolCheckBox.class);
        target.mLlAsk = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_ask, "field 'mLlAsk'", LinearLayout.class);
        target.mTvMarkdown = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_markdown, "field 'mTvMarkdown'", TextView.class);
        target.mLlAskSuccess = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_ask_success, "field 'mLlAskSuccess'", LinearLayout.class);
        target.cluesRlPhone = Utils.findRequiredViewAsType(source, R.id.clues_rl_phone, "field 'cluesRlPhone'", RelativeLayout.class);
        target.cluesEdittextMobile = Utils.findRequiredViewAsType(source, R.id.clues_edittext_mobile, "field 'cluesEdittextMobile'", EditText.class);
        target.mCluesIvAnquan = Utils.findRequiredViewAsType(source, R.id.clues_iv_anquan, "field 'mCluesIvAnquan'", ImageView.class);
        target.cluesIvPhoneClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_phone_close, "field 'cluesIvPhoneClose'", ImageView.class);
        target.clueTvClickChange = Utils.findRequiredViewAsType(source, R.id.clue_tv_click_change, "field 'clueTvClickChange'", TextView.class);
        // The close view is both a field and a click source, so it is found untyped first and then
        // cast for the field. The same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.carmodel_iv_close, "field 'carmodelIvClose' and method 'onViewClicked'");
        target.carmodelIvClose = Utils.castView(view, R.id.carmodel_iv_close, "field 'carmodelIvClose'", ImageView.class);
        viewClose = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view has no field and is found only to receive clicks. The shared handler tells the
        // views apart by the View it is passed.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_get_markdown, "method 'onViewClicked'");
        viewGetMarkdown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_know, "method 'onViewClicked'");
        viewKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The guard runs before any field is touched, so a second unbind fails without partly
        // clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMarkdownDesc = null;
        target.mFpcbProtocol = null;
        target.mLlAsk = null;
        target.mTvMarkdown = null;
        target.mLlAskSuccess = null;
        target.cluesRlPhone = null;
        target.cluesEdittextMobile = null;
        target.mCluesIvAnquan = null;
        target.cluesIvPhoneClose = null;
        target.clueTvClickChange = null;
        target.carmodelIvClose = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture target.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewGetMarkdown.setOnClickListener(null);
        viewGetMarkdown = null;
        viewKnow.setOnClickListener(null);
        viewKnow = null;

        // Cleared last so that any later unbind call hits the guard above.
        this.target = null;
    }
}
