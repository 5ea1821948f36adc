/*
 * Builds a modal dialog with an optional title, message, custom view and a row or column of
 * buttons, all inflated from one layout. Callers go through Builder, whose create constructs the
 * dialog (inflating the views and fixing the window width) and then runs setupDialog, which hides
 * the empty parts and picks the button layout by count. Each button gets its own listener, or a
 * default one that dismisses, bound to this dialog. The redStyle flag is shared state: setupDialog
 * stores it before layout so the second of two buttons is styled from it, and setRedStyle restyles
 * that same button later.
 */
package com.drarono.autoeasy.module.login.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DensityUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.drarono.autoeasy.module.login.R;

public class MultiBtnCustomAlertDialog extends Dialog {
    TextView titleText;
    private FrameLayout customContainer;
    TextView contentText;
    LinearLayout buttonLayout;
    View divider;
    private LinearLayout rootView;
    private TextView secondButton;

    private boolean redStyle;

    /**
     * Used by createButton for any button whose data carries no listener, so such buttons just
     * close the dialog.
     */
    private DialogClickListener defaultClickListener = new DialogClickListener() {
        @Override
        public void onClick(Dialog dialog) {
            MultiBtnCustomAlertDialog.this.dismiss();
        }
    };


    /**
     * Private, so instances come only from Builder.create, which always calls setupDialog right
     * after construction.
     */
    private MultiBtnCustomAlertDialog(@NonNull Context context)  {
        super(context, R.style.libadapter_dialog);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and then set as the content view; the findViewById lookups
        // below only find the views after setContentView, so this order must stay.
        rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.login_dialog_custom_style, null, false);
        setContentView(rootView);
        buttonLayout = (LinearLayout) findViewById(R.id.btn_field);
        customContainer = (FrameLayout) findViewById(R.id.fl_custom);
        contentText = (TextView) findViewById(R.id.tv_dialog_content);
        titleText = (TextView) findViewById(R.id.tv_dialog_title);
        divider = findViewById(R.id.ln);
        // The width comes from a dimension resource; getDimension returns pixels as a float, which
        // is cut to an int here.
        WindowManager.LayoutParams laParams = getWindow().getAttributes();
        laParams.width = (int) getContext().getResources().getDimension(R.dimen.libadapter_dialog_width);
        getWindow().setAttributes(laParams);
    }

    private void setupDialog(String title, String content, View view, boolean redTheme, DialogButton[] buttonData) {
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }

        if (view != null) {
            customContainer.setVisibility(View.VISIBLE);
            customContainer.addView(view);
        } else {
            customContainer.setVisibility(View.GONE);
        }

        // Stored before the buttons are laid out because applyButtonStyle reads it for the second
        // of two buttons.
        this.redStyle = redTheme;
        // The button count picks the layout. Null or empty hides the divider and adds no buttons,
        // one or two buttons go side by side, and three or more are stacked. For example, four
        // buttons give a column of four with three dividers.
        if (buttonData == null || buttonData.length <= 0) {
            divider.setVisibility(View.GONE);
        } else if (buttonData.length < 3) {//横向
            layoutHorizontalButtons(buttonData);
        } else {
            layoutVerticalButtons(buttonData);
        }
    }

    @Override
    public void show() {
        // Any exception from the framework call is caught and dropped, so callers never see a
        // failure from show; dismiss and cancel below do the same.
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {

        }
    }

    private void layoutHorizontalButtons(DialogButton[] buttonData) {
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
        // A single button is always red whatever redStyle says, and the button row gets 58dp side
        // margins and a 20dp bottom margin.
        if (buttonData.length == 1) {
            TextView button = createButton(buttonData[0]);
            button.setTextAppearance(getContext(), R.style.common_button_red);
            button.setBackgroundResource(R.drawable.login_libadapter_d_dialog_btn_bg_red);
            buttonLayout.addView(button);
            ((LinearLayout.LayoutParams) buttonLayout.getLayoutParams()).setMargins(DensityUtils.dp2px(getContext(), 58.0F), 0, DensityUtils.dp2px(getContext(), 58.0F), DensityUtils.dp2px(getContext(), 20.0F));
        } else if (buttonData.length == 2) {
            for (int i = 0; i < buttonData.length; i++) {
                TextView button = createButton(buttonData[i]);
                // With two buttons the first is always gray. The second is kept in secondButton,
                // preceded by a spacer and styled from redStyle, and the row gets 20dp margins on
                // the sides and bottom.
                if (i == 0) {
                    button.setTextAppearance(button.getContext(), R.style.common_button_gray);
                    button.setBackgroundResource(R.drawable.login_libadapter_d_dialog_btn_bg_gray);
                    buttonLayout.addView(button);
                } else if (i == 1) {
                    secondButton = button;
                    buttonLayout.addView(createSpacer());
                    applyButtonStyle(button);
                    buttonLayout.addView(button);

                }

            }
            ((LinearLayout.LayoutParams) buttonLayout.getLayoutParams()).setMargins(DensityUtils.dp2px(getContext(), 20.0F), 0, DensityUtils.dp2px(getContext(), 20.0F), DensityUtils.dp2px(getContext(), 20.0F));
        }
    }

    /**
     * Restyles the button kept from a two-button layout, with applyButtonStyle reading the newly
     * set flag.
     */
    public void setRedStyle(boolean redStyle) {
        this.redStyle = redStyle;
        applyButtonStyle(secondButton);
    }

    private void applyButtonStyle(TextView button) {
        // A true flag picks the red text style and background; otherwise the gray_1 pair is used.
        int buttonStyle = redStyle ? R.style.common_button_red : R.style.common_button_gray_1;
        int buttonBg = redStyle ? R.drawable.login_libadapter_d_dialog_btn_bg_red : R.drawable.login_libadapter_d_dialog_btn_bg_gray_1;
        button.setTextAppearance(button.getContext(), buttonStyle);
        button.setBackgroundResource(buttonBg);
    }

    private void layoutVerticalButtons(DialogButton[] buttonData) {
        buttonLayout.setOrientation(LinearLayout.VERTICAL);
        // The first button goes in without a divider, so dividers sit only between buttons.
        buttonLayout.addView(createButton(buttonData[0]));
        for (int i = 1; i < buttonData.length; i++) {
            buttonLayout.addView(createDivider(1));
            buttonLayout.addView(createButton(buttonData[i]));
        }
    }

    private View createDivider(int orientation) {

        // LinearLayout.VERTICAL is 1, so the call with 1 from the vertical layout inflates the
        // horizontal line that separates stacked buttons.
        return orientation == LinearLayout.VERTICAL
                ? LayoutInflater.from(getContext()).inflate(R.layout.login_libadapter_ln1_horizontal, rootView, false)
                : LayoutInflater.from(getContext()).inflate(R.layout.login_libadapter_ln1_vertical, rootView, false);
    }

    private View createSpacer() {
        return LayoutInflater.from(getContext()).inflate(R.layout.login_libadapter_ln15_vertical, rootView, false);
    }

    private TextView createButton(DialogButton data) {
        // Inflated against rootView to get layout params but not attached, so the caller decides
        // where the button goes.
        TextView button = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.login_libadapter_dialog_button, rootView, false);
        button.setText(data.text());
        DialogClickListener listener = data.clickListener();
        // Falls back to defaultClickListener when the data has none; bind ties the chosen listener
        // to this dialog.
        DialogClickListener actualListener = listener == null ? defaultClickListener : listener;
        button.setOnClickListener(actualListener.bind(MultiBtnCustomAlertDialog.this));
        return button;
    }

    public static class Builder {

        private String title;
        private String content;
        private View customView;
        private DialogButton[] buttons;
        /**
         * Defaults to true, so unless setRedStyle is called the second of two buttons is red.
         */
        private boolean redStyle = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRedStyle(boolean val) {
            this.redStyle = val;
            return this;
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Keeps the array as passed; calling it with no arguments stores an empty array, which
         * setupDialog treats like no buttons.
         */
        public Builder setButtons(DialogButton... button) {
            this.buttons = button;
            return this;
        }

        /**
         * Uses the Activity as the dialog context and returns the dialog unshown, so the caller
         * must call show.
         */
        public Dialog create(Activity activity) {
            MultiBtnCustomAlertDialog dialog = new MultiBtnCustomAlertDialog(activity);
            dialog.setupDialog(title, content, customView, redStyle, buttons);
            return dialog;
        }
    }
}
