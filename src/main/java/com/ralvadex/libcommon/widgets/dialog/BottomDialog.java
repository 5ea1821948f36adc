/*
 * Builds a dialog pinned to the bottom of the window. It stacks caller-supplied buttons, each
 * followed by a divider, above a cancel button from the layout, with an optional custom view on
 * top. Only BottomDialogBuilder can create one: create constructs the dialog, which inflates the
 * layout and sizes the window, then calls configure once to apply light or dark colours and insert
 * the buttons and view. The dark flag is shared state read while each button and divider is
 * inflated, so configure sets it before adding any.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libadapter.R;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.library.ylog.YLog;

public class BottomDialog extends Dialog {

    private LinearLayout rootLayout;
    private TextView cancelButton;
    /**
     * Set only by configure; createButton and addDivider read it, so anything added before it is
     * set would get the light colours.
     */
    private boolean dark = false;

    /**
     * Stands in when a DialogButton's clickListener() returns null, so such a button just closes
     * the dialog.
     */
    private DialogClickListener defaultClickListener = new DialogClickListener() {
        @Override
        public void onClick(Dialog dialog) {
            BottomDialog.this.dismiss();
        }
    };

    private BottomDialog(@NonNull Context context) {
        super(context, R.style.libadapter_bottom_dialog);
        initView();
    }

    private void initView() {
        // Inflated with no parent; setContentView attaches it, and every later view is inserted
        // into this LinearLayout.
        rootLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.libadapter_dialog_bottom, null, false);
        setContentView(rootLayout);
        cancelButton = (TextView) rootLayout.findViewById(R.id.tv_cancel);
        Window window = getWindow();
        // Full width and content height, anchored at the bottom edge; back and outside taps both
        // cancel.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void configure(View customView, DialogButton[] buttons, boolean dark, String cancelTitle, final View.OnClickListener cancelListener) {
        this.dark = dark;
        if (this.dark) {
            rootLayout.setBackgroundResource(R.drawable.libadapter_d_dialog_bottom_bg_dark);

            cancelButton.setBackgroundResource(R.color.libadapter_dialog_cancel_bg_dark);
            cancelButton.setTextColor(ResourceUtils.getColor(R.color.libadapter_dialog_text_bg_dark));
        } else {
            rootLayout.setBackgroundResource(R.drawable.libadapter_d_dialog_bottom_bg);
            cancelButton.setBackgroundResource(R.color.libadapter_dialog_cancel_bg);
            cancelButton.setTextColor(ResourceUtils.getColor(R.color.libadapter_dialog_text_bg));
        }
        // The builder's setTitle value arrives here as cancelTitle and relabels the cancel button;
        // null or empty keeps the layout's own label.
        if (!TextUtils.isEmpty(cancelTitle)) {
            cancelButton.setText(cancelTitle);
        }
        // The caller's listener runs first and the dialog is dismissed afterwards in every case,
        // so that listener cannot keep it open.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });

        // Buttons go in before the custom view; because addCustomView inserts at index 0, the view
        // ends up above every button.
        if (buttons != null && buttons.length > 0) {
            addButtons(buttons);
        }
        if (customView != null) {
            addCustomView(customView);
        }
    }

    /**
     * The first button and its divider go at the very top; each later pair is inserted just before
     * the current last child, which stays last. Trace with a layout holding one child X: [b0, div,
     * X], then childCount 3 gives pos 2 and [b0, div, b1, div, X].
     */
    private void addButtons(DialogButton[] buttons) {
        addButton(buttons[0], 0);
        for (int i = 1; i < buttons.length; i++) {
            int childCount = rootLayout.getChildCount();
            addButton(buttons[i], childCount - 1);
        }
    }

    /**
     * 在pos位置添加button，并在其后添加分割线
     */
    private void addButton(DialogButton button, int pos) {
        rootLayout.addView(createButton(button), pos);
        addDivider(pos + 1);
    }

    private TextView createButton(DialogButton button) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.libadapter_dialog_mottom_btn, rootLayout, false);
        view.setText(button.text());
        if (dark) {
            view.setTextColor(ResourceUtils.getColor(R.color.libadapter_dialog_text_bg_dark));
        } else {
            view.setTextColor(ResourceUtils.getColor(R.color.libadapter_dialog_text_bg));
        }
        DialogClickListener clickListener = button.clickListener();
        // A null listener from the button is replaced by the dismissing default, and the value of
        // bind(this) becomes the view's click listener.
        clickListener = clickListener == null ? defaultClickListener : clickListener;
        view.setOnClickListener(clickListener.bind(this));
        return view;
    }

    private void addDivider(int pos) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.libadapter_ln1_horizontal, rootLayout, false);
        view.setBackgroundResource(dark ? R.color.libadapter_dialog_div_dark : R.color.libadapter_dialog_div);
        rootLayout.addView(view, pos);
    }

    private void addCustomView(View view) {
        rootLayout.addView(view, 0);
    }

    @Override
    public void show() {
        // Exceptions from the framework call are swallowed here and in dismiss and cancel, so a
        // failure reaches no caller.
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

    public static class BottomDialogBuilder {

        private DialogButton[] buttons;
        private View customView;
        private String title;
        private View.OnClickListener cancelListener;
        private boolean dark;

        public BottomDialogBuilder setButtons(DialogButton... buttons) {
            // Replaces any earlier array rather than appending, so two calls keep only the second
            // set.
            this.buttons = buttons;
            return this;
        }

        /** Same as {@link #setButtons}. */
        public BottomDialogBuilder addButtons(DialogButton... buttons) {
            return setButtons(buttons);
        }

        public BottomDialogBuilder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        /**
         * Despite the name, this text labels the cancel button, not a heading.
         */
        public BottomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomDialogBuilder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public BottomDialogBuilder setDark(boolean dark) {
            this.dark = dark;
            return this;
        }

        public Dialog create(Activity context) {
            // Having neither buttons nor a view only logs a debug line; the dialog is still built
            // with just what the layout holds.
            if (buttons == null && customView == null) {
                YLog.debug((Object) "u need call buttons() or customView() at least,");
            }
            BottomDialog dialog = new BottomDialog(context);
            dialog.configure(customView, buttons, dark, title, cancelListener);
            return dialog;
        }

        /** Same as {@link #create}: the dialog over the activity, not shown yet. */
        public Dialog attachTo(Activity context) {
            return create(context);
        }

        /** Same as {@link #create}: the dialog over the activity, not shown yet. */
        public Dialog build(Activity context) {
            return create(context);
        }
    }
}
