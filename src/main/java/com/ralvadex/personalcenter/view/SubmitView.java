/*
 * Submit button whose selected and enabled flags change together, so one call both restyles it and
 * turns clicks on or off. It starts disabled with grey-state text colours. As a TextWatcher it
 * enables itself once the watched text is longer than three characters, but only after it has been
 * added to an EditText with addTextChangedListener.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;

/**
 * 带有状态的Button
 * 状态也作为提交按钮是否可点击的控制
 *
 */

public class SubmitView extends AppCompatButton implements TextWatcher {
    public SubmitView(@NonNull Context context) {
        this(context, null);
    }

    public SubmitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubmitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    private void initStyle() {
        setBackgroundResource(R.drawable.personcenter_submit_btn_selector);
        // The first entry matches any unselected state and the second matches selected;
        // ColorStateList takes the first match, so order matters.
        int[][] states = {
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };
        int[] colors = new int[]{
                ResourceUtils.getColor(R.color.personcenter_skin_color_tx_2),
                ResourceUtils.getColor(R.color.personcenter_skin_color_tx_5)
        };
        // Text colour follows the selected flag, which is why disable and enable set selected as
        // well as enabled.
        setTextColor(new ColorStateList(states, colors));
        // A new button is unclickable until text or a caller enables it.
        disable();
    }

    public void disable() {
        setSelected(false);
        setEnabled(false);
    }

    public void enable() {
        setSelected(true);
        setEnabled(true);
    }

    // submitting needs more than 3 characters
    public void updateState(int length) {
        // For example, a length of 3 disables the button and a length of 4 enables it; a length of
        // 0 or a negative value also disables it.
        if (length <= 3) {
            disable();
        } else {
            enable();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the full current text length, not the count of changed characters, so pasting or
        // deleting is handled the same way.
        updateState(s.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
