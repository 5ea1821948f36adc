/*
 * Builds a bottom dialog with a column of text buttons, each followed by a divider, an optional
 * header view on top and a cancel row. DialogBuilder collects the parts, and create makes the
 * dialog and calls bindContent once. bindContent styles the views, caps the height when there are
 * more buttons than maxVisibleItems, and fills buttonContainer. Buttons without their own listener
 * just dismiss the dialog. show, dismiss and cancel swallow any exception thrown by the base
 * Dialog.
 */
package com.ralvadex.lib.player.ycplayer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvadex.lib.player.R;

public class QualityChangeDialog extends Dialog {


    private LinearLayout rootView;
    private TextView cancelView;
    private ScrollView scrollView;
    private LinearLayout buttonContainer;

    private boolean emphasized = false;
    private int maxVisibleItems;


    /**
     * Fallback for buttons that have no DialogClickListener: closing the dialog is the whole
     * action.
     */
    private DialogClickListener defaultClickListener = new DialogClickListener() {
        @Override
        public void onClick(Dialog dialog) {
            QualityChangeDialog.this.dismiss();
        }
    };

    /**
     * Private, so dialogs come only from DialogBuilder.create, which also calls bindContent.
     */
    private QualityChangeDialog(Context context) {
        super(context, R.style.videoplayer_multi_bottom_dialog);
        initViews();
    }

    private void initViews() {
        //初始化
        rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_multi_dialog_bottom, null, false);
        setContentView(rootView);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        scrollView = rootView.findViewById(R.id.scrollView);
        buttonContainer = rootView.findViewById(R.id.ll_content);

        Window dialogWindow = getWindow();
        // Full width, wrapped height, anchored to the bottom of the screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);

        //设置属性
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    private void bindContent(final View titleView, DialogButton[] buttons, boolean emphasized, int maxVisibleItems, String cancelText, final View.OnClickListener cancelListener) {
        this.emphasized = emphasized;
        this.maxVisibleItems = maxVisibleItems;
        rootView.setBackgroundResource(R.drawable.videoplayer_d_dialog_bottom_bg);
        cancelView.setBackgroundResource(R.color.videoplayer_white);
        cancelView.setTextColor(ContextCompat.getColor(getContext(), R.color.videoplayer_222222));
        // An empty text keeps whatever the layout defines for the cancel row.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, and the dialog is then dismissed whatever the
                // listener did.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        if (buttons != null && buttons.length > 0) {
            // A maxVisibleItems of zero means no limit. Otherwise each row counts as 68dp plus a
            // 1px divider, and the half row shows that more content scrolls. At density 2 with
            // maxVisibleItems 4: (136 + 1) × 3.5 + 112 = 591.5, cast to 591 px.
            if (maxVisibleItems != 0 && buttons.length > maxVisibleItems) {
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                layoutParams.height = (int) ((dpToPx(getContext(), 68) + 1) * (maxVisibleItems - 0.5) + dpToPx(getContext(), 56));
                rootView.setLayoutParams(layoutParams);
            }
            addButtons(buttons);
        }
        // Buttons are added first and the header is then inserted at index 0, so it ends up above
        // them.
        if (titleView != null) {
            addTopView(titleView);
        }

    }


    private void addButtons(DialogButton[] buttons) {
        for (int i = 0; i < buttons.length; i++) {
            addButton(buttons[i]);
        }
    }

    private void addButton(final DialogButton button) {
        TextView view = createButtonView(button);
        buttonContainer.addView(view);
        // Every button, the last one included, gets a divider after it.
        addDivider();
    }

    private TextView createButtonView(final DialogButton button) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_dialog_mottom_btn, rootView, false);
        view.setText(button.getText());
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.videoplayer_222222));
        // A text color of -1 keeps the default color set just above.
        if (button.getTextColor() != -1) {
            view.setTextColor(button.getTextColor());
        }
        DialogClickListener listener = button.getClickListener();
        view.setOnClickListener((listener != null ? listener : defaultClickListener).asClickListener(this));
        return view;
    }


    /**
     * 设置分割线
     */
    private void addDivider() {
        View divier = LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_ln1_horizontal, rootView, false);
        divier.setBackgroundResource(R.color.videoplayer_dialog_div);
        buttonContainer.addView(divier);

    }

    private void addTopView(View titleView) {
        buttonContainer.addView(titleView, 0);
    }

    @Override
    public void show() {
        // Any exception from the base class is swallowed, so a failed show leaves the dialog
        // unshown without crashing the caller.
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

    /**
     * applyDimension multiplies by the display density and the cast truncates: 68dp at density
     * 1.33 is 90.44, which becomes 90.
     */
    public static int dpToPx(Context ctx, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ctx.getResources().getDisplayMetrics());
    }

    public static class DialogBuilder {

        private View headerView;
        private String title;
        private DialogButton[] buttons;
        private View.OnClickListener cancelListener;
        private boolean emphasized;
        private int maxVisibleItems;

        public DialogBuilder setButtons(DialogButton... buttons) {
            this.buttons = buttons;
            return this;
        }

        public DialogBuilder setHeaderView(View view){
            headerView = view;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }


        public DialogBuilder setEmphasized(boolean emphasized) {
            this.emphasized = emphasized;
            return this;
        }

        public DialogBuilder setMaxVisibleItems(int maxItems) {
            this.maxVisibleItems = maxItems;
            return this;
        }


        /**
         * headerView becomes the top view, and the builder's title is handed to bindContent as the
         * cancel row text.
         */
        public Dialog create(Activity activity) {
            if (buttons == null) {
                View title = headerView;
            }

            QualityChangeDialog dialog = new QualityChangeDialog(activity);
            dialog.bindContent(headerView, buttons, emphasized, maxVisibleItems, this.title, cancelListener);
            return dialog;
        }
    }


}
