/*
 * Watches its own text and, after every change, enables or disables a linked SubmitView;
 * setSubmitView links the button and syncs it at once.
 */
package com.drarono.autoeasy.module.login.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Input of the account form whose submit button can be pressed only while it holds text.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Null until setSubmitView is called; until then, text changes do nothing.
     */
    private SubmitView submitView;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the usual EditText look when the view is created without a
        // style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitView();
            }
        });
    }

    /**
     * Syncing here covers text that was typed before the button was linked.
     */
    public void setSubmitView(SubmitView submitView) {
        this.submitView = submitView;
        updateSubmitView();
    }

    private void updateSubmitView() {
        if (submitView != null) {
            // The text is trimmed first, so input of only spaces leaves the button disabled; for
            // example, "  " trims to an empty string.
            submitView.setEnableClick(!TextUtils.isEmpty(getText() == null ? null : getText().toString().trim()));
        }
    }
}
