/*
 * Builds a modal dialog with an optional title, an optional message and one or more buttons.
 * Builder.create makes the dialog, which inflates its layout and sets the window width, and then
 * calls populate. populate hides empty text parts and lays out the buttons: one or two go in a
 * row, three or more in a column. Each button view gets its listener bound to this dialog, and a
 * button with no listener falls back to one that dismisses. show, dismiss and cancel swallow any
 * exception thrown by the platform call.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libadapter.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class ButtonDialog extends Dialog {

    private LinearLayout rootLayout;
    /**
     * Views looked up by id in initViews. populate and the button helpers fill them, so the
     * constructor must finish before they are used.
     */
    LinearLayout buttonContainer;
    TextView contentView;
    TextView titleView;
    View divider;

    /**
     * Fallback for buttons that have no listener of their own. It closes this dialog through the
     * exception-swallowing dismiss below and ignores the dialog argument it receives.
     */
    private DialogClickListener defaultClickListener = new DialogClickListener() {
        @Override
        public void onClick(Dialog dialog) {
            dismiss();
        }
    };

    /**
     * Private, so dialogs are made only through Builder.create, which populates them right after
     * construction.
     */
    private ButtonDialog(@NonNull Context context) {
        super(context, R.style.libadapter_dialog);
        initViews();
    }

    private void initViews() {
        rootLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.libadapter_dialog_text_style, null, false);
        setContentView(rootLayout);
        buttonContainer = (LinearLayout) findViewById(R.id.btn_field);
        contentView = (TextView) findViewById(R.id.tv_dialog_content);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        divider = findViewById(R.id.ln);
        // The window width comes from a dimension resource. getDimension returns pixels as a
        // float, so a value like 280.6 is truncated to 280.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) getContext().getResources().getDimension(R.dimen.libadapter_dialog_width);
        getWindow().setAttributes(lp);
    }

    private void populate(String title, String content, DialogButton[] buttons) {

        // A null or empty title hides the view with GONE, so it takes no space. Content follows
        // the same rule below.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }

        // With no buttons, the divider view is hidden as well. With buttons, the count picks the
        // layout: for example, 2 buttons give a row, while 4 give a column of 4 buttons with 3
        // dividers.
        if (buttons == null || buttons.length <= 0) {
            divider.setVisibility(View.GONE);
        } else {
            if (buttons.length < 3) {
                addHorizontalButtons(buttons);
            } else {
                addVerticalButtons(buttons);
            }
        }
    }

    @Override
    public void show() {
        // Any exception from the platform call is caught and dropped, so show, dismiss and cancel
        // never throw to the caller.
        try {
            super.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception ignored) {
        }
    }

    private void addHorizontalButtons(DialogButton[] buttons) {

        // Only lengths 1 and 2 reach this method, and the switch handles just those two.
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setGravity(Gravity.CENTER_VERTICAL);
        TextView btn;
        switch (buttons.length) {
            case 1:
                // A single button gets the red style, and the container gets 58dp side margins and
                // a 20dp bottom margin.
                btn = createButtonView(buttons[0]);
                btn.setTextAppearance(getContext(), R.style.common_button_red);
                btn.setBackgroundResource(R.drawable.libadapter_d_dialog_btn_bg_red);
                buttonContainer.addView(btn);
                // The container's existing layout params object is changed in place, not replaced.
                LinearLayout.LayoutParams btnLayoutParams = (LinearLayout.LayoutParams) buttonContainer.getLayoutParams();
                btnLayoutParams.setMargins(ResourceUtils.dp2px(getContext(), 58), 0, ResourceUtils.dp2px(getContext(), 58), ResourceUtils.dp2px(getContext(), 20));
                break;
            case 2:
                // The first button gets the gray style. A spacer goes in before the second button,
                // which gets the red style. The container margins are then 20dp on the left, right
                // and bottom.
                for (int i = 0; i < buttons.length; i++) {
                    btn = createButtonView(buttons[i]);
                    if (i == 0) {
                        btn.setTextAppearance(btn.getContext(), R.style.common_button_gray);
                        btn.setBackgroundResource(R.drawable.libadapter_d_dialog_btn_bg_gray);
                        buttonContainer.addView(btn);
                    } else if (i == 1) {
                        buttonContainer.addView(createSpacer());
                        btn.setTextAppearance(btn.getContext(), R.style.common_button_red);
                        btn.setBackgroundResource(R.drawable.libadapter_d_dialog_btn_bg_red);
                        buttonContainer.addView(btn);
                    }
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buttonContainer.getLayoutParams();
                params.setMargins(ResourceUtils.dp2px(getContext(), 20), 0, ResourceUtils.dp2px(getContext(), 20), ResourceUtils.dp2px(getContext(), 20));
                break;
        }


    }

    private void addVerticalButtons(DialogButton[] buttons) {
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        // The first button has no divider before it, and each later button is preceded by a
        // horizontal divider, so n buttons give n - 1 dividers.
        buttonContainer.addView(createButtonView(buttons[0]));
        for (int i = 1; i < buttons.length; i++) {
            buttonContainer.addView(createDivider(1));
            buttonContainer.addView(createButtonView(buttons[i]));
        }
    }

    /**
     * type 1 gives a horizontal line, and any other value gives the vertical one. rootLayout is
     * passed only so the XML layout params are built. The view is not attached to it.
     */
    private View createDivider(int type) {
        switch (type) {
            case 1:
                return LayoutInflater.from(getContext()).inflate(R.layout.libadapter_ln1_horizontal, rootLayout, false);
            case 2:
            default:
                return LayoutInflater.from(getContext()).inflate(R.layout.libadapter_ln1_vertical, rootLayout, false);
        }
    }

    private View createSpacer() {
        return LayoutInflater.from(getContext()).inflate(R.layout.libadapter_ln15_vertical, rootLayout, false);
    }

    /**
     * Inflates one button, sets its label and binds its listener to this dialog. The listener's
     * onClick(Dialog) then receives this dialog when the button is clicked.
     */
    private TextView createButtonView(DialogButton button) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.libadapter_dialog_button, rootLayout, false);
        view.setText(button.text());
        DialogClickListener listener = button.clickListener();
        if (listener == null) {
            listener = defaultClickListener;
        }
        view.setOnClickListener(listener.bind(this));
        return view;
    }

    /**
     * Holds values until create and checks none of them. A null or empty title or message, or no
     * buttons, simply hides that part.
     */
    public static class Builder {
        private String title;
        private String message;
        private DialogButton[] buttons;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtons(DialogButton... buttons) {
            this.buttons = buttons;
            return this;
        }

        /**
         * Each call builds a new dialog from the current values. The returned dialog is not shown
         * yet.
         */
        public Dialog create(Activity activity) {
            ButtonDialog dialog = new ButtonDialog(activity);
            dialog.populate(title, message, buttons);
            return dialog;
        }
    }
}
