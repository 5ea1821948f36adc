/*
 * Wires CancellationVerifyFragment's annotated fields and handlers to views in the inflated
 * layout. The constructor looks up each required view, stores it in the fragment, and attaches a
 * text watcher or click listener, keeping its own reference to each view that got a listener.
 * unbind reverses this by clearing the fragment's fields and detaching those listeners. It works
 * only once, because it clears target at the end.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.drarono.autoeasy.module.login.widget.SubmitView;

public class CancellationVerifyFragment_ViewBinding<T extends CancellationVerifyFragment> implements Unbinder {
    protected T target;
    /**
     * The views and the watcher are kept so that unbind can detach exactly the listeners added
     * here.
     */
    private View etCodeView;
    private TextWatcher codeWatcher;
    private View tvCodeView;
    private View btnSureView;

    @UiThread
    public CancellationVerifyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and it
        // names the field in the message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'etPhone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'afterTextChanged'");
        target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
        etCodeView = view;
        // Only afterTextChanged is forwarded, which matches the AFTER_TEXT_CHANGED callback
        // declared on the fragment.
        codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(codeWatcher);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the code
        // button reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", SubmitView.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.btnSure = null;

        ((TextView) etCodeView).removeTextChangedListener(codeWatcher);
        codeWatcher = null;
        etCodeView = null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the fragment.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;

        btnSureView.setOnClickListener(null);
        btnSureView = null;

        this.target = null;
    }
}
