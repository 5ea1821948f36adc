/*
 * Builds a centered dialog from values gathered by DialogBuilder. Each setter stores its value in
 * one shared AlertParams and returns the builder, so calls can be chained. create() then inflates
 * the dialog layout and copies in any non-empty texts. It hides any button without text, swaps in
 * a custom view if one was given, and sets the window width to four fifths of the screen. Setters
 * must run before create(), except that button listeners are read from params only when a button
 * is clicked.
 */
package com.ralvadex.rongyun.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.rongyun.R;

public class InternalShareDialog extends Dialog {
    public InternalShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds what the builder collects. Texts left null or empty keep the layout's own text, or
     * hide the button they belong to.
     */
    public static class AlertParams {
        CharSequence titleText;
        CharSequence messageText;
        CharSequence positiveText;
        CharSequence negativeText;
        View customView;

        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
    }

    public static class DialogBuilder {
        private Context context;

        /**
         * Both create() and the button click handlers read this object, so it stays in use after
         * create() returns.
         */
        AlertParams params = new AlertParams();

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the id right away with the builder's context, and any later setTitle call of
         * either kind overwrites the result.
         */
        public DialogBuilder setTitle(int titleId) {
            params.titleText = context.getResources().getString(titleId);
            return this;
        }

        public DialogBuilder setTitle(CharSequence title) {
            params.titleText = title;
            return this;
        }
        
        public DialogBuilder setCustomView(View customView) {
            params.customView = customView;
            return this;
        }

        public DialogBuilder setCustomLayout(int resId) {
            // Inflates with no parent, so the view has no layout params until create() adds it to
            // the content layout. It replaces any view given earlier to setCustomView.
            params.customView = View.inflate(context, resId, null);
            return this;
        }

        public DialogBuilder setMessage(int messageId) {
            params.messageText = context.getResources().getString(messageId);
            return this;
        }

        public DialogBuilder setMessage(CharSequence message) {
            params.messageText = message;
            return this;
        }

        /**
         * Sets text and listener together. With a null listener the button is still shown and
         * clicking it only dismisses the dialog.
         */
        public DialogBuilder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
            params.positiveText = context.getResources().getString(positiveText);
            params.positiveListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            params.positiveText = positiveText;
            params.positiveListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
            params.negativeText = context.getResources().getString(negativeText);
            params.negativeListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            params.negativeText = negativeText;
            params.negativeListener = listener;
            return this;
        }

        public InternalShareDialog create() {
            final InternalShareDialog dialog = new InternalShareDialog(context, R.style.RongShareDialog);
            View view = View.inflate(context, R.layout.rong_share_layout_dialog, null);
            dialog.addContentView(view, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = (TextView) view.findViewById(R.id.title);
            // An empty or null title leaves whatever text the layout defines.
            if (!TextUtils.isEmpty(params.titleText)) {
                title.setText(params.titleText);
            }

            TextView msg = (TextView) view.findViewById(R.id.message);
            if (!TextUtils.isEmpty(params.messageText)) {
                msg.setText(params.messageText);
            }

            Button posBtn = (Button) view.findViewById(R.id.positiveButton);
            // A button appears only when its text is non-empty, so a listener set without text is
            // never called.
            if (!TextUtils.isEmpty(params.positiveText)) {
                posBtn.setText(params.positiveText);
                posBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before calling the listener. The listener is read from params
                        // at click time, so it is the last one set on the builder.
                        dialog.dismiss();
                        if (params.positiveListener != null) {
                            params.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
            } else {
                posBtn.setVisibility(View.GONE);
            }

            Button negBtn = (Button) view.findViewById(R.id.negativeButton);
            if (!TextUtils.isEmpty(params.negativeText)) {
                negBtn.setText(params.negativeText);
                negBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (params.negativeListener != null) {
                            params.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
            } else {
                negBtn.setVisibility(View.GONE);
            }

            LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.content);
            if (params.customView != null) {
                // Clears the layout's own children under content, so the custom view is the only
                // one there.
                contentLayout.removeAllViews();
                contentLayout.addView(params.customView);
            }

            Window dialogWindow = dialog.getWindow();
            // getWindow() may return null. In that case gravity, width and the second
            // setContentView are all skipped, and the dialog keeps only the content added above.
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                DisplayMetrics d = context.getResources().getDisplayMetrics();

                // Takes one fifth off the screen width using integer division: a 1080 px wide
                // screen gives 1080 - 216 = 864 px.
                lp.width = d.widthPixels - d.widthPixels / 5;

                dialogWindow.setAttributes(lp);
                dialog.setContentView(view);
            }
            return dialog;
        }
    }
}
