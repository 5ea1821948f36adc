/*
 * A submit button whose background selector and text colour both follow the selected state.
 * Enabled and selected are always switched together, so a button that cannot be clicked also shows
 * the unselected look. It starts disabled until setEnableClick(true) is called.
 */
package com.drarono.autoeasy.module.login.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.autoeasy.module.login.R;

public class SubmitView extends AppCompatButton {
    public SubmitView(@NonNull Context context) {
        this(context, null);
    }

    public SubmitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubmitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.login_submit_btn_selector);
        // The first set matches "not selected" and the second "selected"; ColorStateList uses the
        // first match, so unselected text takes the first colour.
        int[][] states = {{-android.R.attr.state_selected}, {android.R.attr.state_selected}};

        int[] color = {CommonUtils.getColorValue(R.color.skin_c_login_title_tx_night),
                CommonUtils.getColorValue(R.color.skin_c_login_title_tx)};
        ColorStateList colorStateList = new ColorStateList(states, color);
        setTextColor(colorStateList);
        // The initial state is disabled and unselected.
        setDisabledState();
    }

    public void setEnableClick(boolean enableClick) {
        if (enableClick) {
            setEnabledState();
        } else {
            setDisabledState();
        }
    }

    private void setDisabledState() {
        setSelected(false);
        setEnabled(false);
    }

    private void setEnabledState() {
        setSelected(true);
        setEnabled(true);
    }
}
