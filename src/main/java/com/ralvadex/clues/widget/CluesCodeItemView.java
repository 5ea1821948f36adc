/*
 * Verification-code row: bindData hands the get-code TextView to the callback and watches the code
 * field, passing its trimmed text to the callback after each edit. Binding again swaps the old
 * watcher for a new one, so only one watcher reports at a time.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bdp.ClueItemCallback;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.SendCodeCountdown;

public class CluesCodeItemView extends LinearLayout {


    TextView codeTextView;
    private EditText codeEditText;
    private View rootView;
    private ClueItemCallback listener;
    private SendCodeCountdown codeHelper;
    private TextWatcher codeWatcher;
    Context context;

    public CluesCodeItemView(Context context) {
        this(context, null);
    }

    public CluesCodeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesCodeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        rootView = View.inflate(getContext(), R.layout.clues_code_item, this);
        codeTextView = (TextView) rootView.findViewById(R.id.clues_textview_code_get);
        codeEditText = (EditText) rootView.findViewById(R.id.clues_textview_code_value);
    }

    public void bindData(Context context, CluesUserInfo userInfoEntity, ClueItemCallback listener) {
        this.context = context;
        this.listener = listener;
        if (this.listener != null) {
            // The callback receives the get-code TextView here; this view does nothing else with
            // it.
            this.listener.setCodeView(codeTextView);
        }
        // addTextChangedListener adds a watcher rather than replacing one, so the watcher from
        // an earlier bind is removed first.
        if (codeWatcher != null) {
            codeEditText.removeTextChangedListener(codeWatcher);
        }
        // The new watcher is kept in codeWatcher so the next bindData can remove it.
        codeEditText.addTextChangedListener(codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the listener field at the time of the edit, so a later bindData's listener
                // is used; with no listener, edits are ignored.
                if (CluesCodeItemView.this.listener != null) {
                    // Trimmed text is sent, e.g. " 1234 " becomes "1234", and an entry of only
                    // spaces becomes an empty string.
                    CluesCodeItemView.this.listener.onCodeChanged(codeEditText.getText().toString().trim());
                }
            }
        });
    }
}
