/*
 * Builds a modal dialog from one inflated layout. Builder gathers a title, content text, a custom
 * view, up to three DialogButtons, a cancelable flag and a dismiss listener. build(Activity) runs
 * the constructor, which inflates the layout and sets the window width, then populate pushes each
 * value into its view and hides any view whose value is null or empty. Button clicks go through
 * DialogClickListener, which is handed this dialog via setDialog so that its onClick(Dialog) can
 * act on it. show, dismiss and cancel catch exceptions from Dialog and print them instead of
 * throwing.
 */
package com.ralvadex.personalcenter.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.personalcenter.R;

public class AppUpGradeDialog extends Dialog {

    /**
     * These views are bound once in initViews from the inflated root and stay fixed afterwards;
     * they are null only while the superclass constructor runs.
     */
    TextView titleText;
    TextView contentText;
    FrameLayout customViewContainer;
    TextView bottomButton;
    LinearLayout buttonContainer;
    ImageView closeButton;

    /**
     * Handler for the close icon; it goes through this class's dismiss override, so a failure
     * there is printed rather than thrown.
     */
    private DialogClickListener closeListener = new DialogClickListener() {
        @Override
        public void onClick(Dialog dialog) {
            dismiss();
        }
    };

    private LinearLayout rootView;

    public AppUpGradeDialog(Context context) {
        super(context, R.style.libadapter_dialog);
        initViews();
    }

    private void initViews() {
        // The layout is inflated with no parent, so the root's XML layout params are not applied;
        // the dialog width is set on the window below instead.
        rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.personcenter_dialog_img_style, null, false);
        setContentView(rootView);
        titleText = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        contentText = (TextView) rootView.findViewById(R.id.tv_dialog_content);
        customViewContainer = (FrameLayout) rootView.findViewById(R.id.customview_field);
        buttonContainer = (LinearLayout) rootView.findViewById(R.id.btn_field);
        bottomButton = (TextView) rootView.findViewById(R.id.tv_dialog_bottom_btn);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_dialog_close);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the window width is set, from a dimension resource; the height keeps the value the
        // theme and window give it.
        lp.width = (int) getContext().getResources().getDimension(R.dimen.libadapter_img_dialog_width);
        getWindow().setAttributes(lp);
    }


    /**
     * Called once per dialog, from Builder.build. The button row and the custom view container are
     * appended to without first being cleared, so a second call would add more children next to
     * the earlier ones.
     */
    private void populate(String title, String content, String hint, int width, int height, View customView,
                          DialogButton firstButton, DialogButton secondButton,
                          DialogButton bottomButton, Boolean cancelable,
                          DialogInterface.OnDismissListener dismissListener) {
        setTitleText(title);
        setContentText(content);
        setCustomView(customView);
        setupButtons(firstButton, secondButton);
        setBottomButton(bottomButton);
        setCloseButton(cancelable);
        setDismissListener(dismissListener);
    }

    private void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        if (dismissListener != null) {
            setOnDismissListener(dismissListener);
        }
    }

    /**
     * Returns the view's own layout params cast to MarginLayoutParams, or new MATCH_PARENT by
     * WRAP_CONTENT params when the view or its params are null. The cast throws ClassCastException
     * if the view holds another params type.
     */
    private ViewGroup.MarginLayoutParams ensureLayoutParams(View view) {
        ViewGroup.MarginLayoutParams result = null;
        if (view == null || view.getLayoutParams() == null) {
            result = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            result = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        }
        return result;
    }

    /**
     * The row is shown if either button is given. The first button keeps the params it was
     * inflated with; the second gets explicit params. Example: only a second button gives isAlone
     * true, so it uses the single-style width and a left margin of 0. With both buttons it uses
     * the double-style width and a left margin equal to the button-spacing dimension.
     */
    private void setupButtons(DialogButton firstButton, DialogButton secondButton) {
        if (firstButton == null && secondButton == null) {
            buttonContainer.setVisibility(View.GONE);
        } else {
            buttonContainer.setVisibility(View.VISIBLE);
        }
        boolean hasFirstBtn = true;
        if (firstButton == null) {
            hasFirstBtn = false;
        } else {
            View firstButtonView = createWhiteButton(firstButton);
            if (firstButtonView == null) {
                hasFirstBtn = false;
            } else {
                buttonContainer.addView(firstButtonView);
            }
        }

        if (secondButton != null) {
            View secondButtonView = createRedButton(secondButton);
            if (secondButtonView != null) {
                buttonContainer.addView(secondButtonView,
                        createButtonLayoutParams(!hasFirstBtn));
            }
        }
    }

    /**
     * Height is MATCH_PARENT so the button fills the row's height; the left margin spaces it from
     * a first button.
     */
    private ViewGroup.MarginLayoutParams createButtonLayoutParams(boolean isAlone) {
        int margin = isAlone ? 0 : (int) getContext().getResources()
                .getDimension(R.dimen.libadapter_dialog_btns_margin);
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                isAlone ? (int) getContext().getResources()
                        .getDimension(R.dimen.libadapter_btn_width_single_style)
                        : (int) getContext().getResources().getDimension(R.dimen.libadapter_btn_width_double_style),
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = margin;
        return layoutParams;
    }

    private View createWhiteButton(DialogButton button) {
        TextView buttonView = (TextView) LayoutInflater.from(getContext()).inflate(
                R.layout.personcenter_libadapter_v_dialog_btn_white, buttonContainer, false);
        buttonView.setText(button.getText());
        // getClickListener must return non-null here because setDialog is called on it.
        // DialogButton returns null by default, so first and second buttons must override it.
        // setDialog returns the listener, so it can be passed straight to setOnClickListener.
        buttonView.setOnClickListener(button.getClickListener().setDialog(this));
        return buttonView;
    }

    private View createRedButton(DialogButton button) {
        TextView buttonView = (TextView) LayoutInflater.from(getContext()).inflate(
                R.layout.personcenter_libadapter_v_dialog_btn_red, buttonContainer, false);
        buttonView.setText(button.getText());
        buttonView.setOnClickListener(button.getClickListener().setDialog(this));
        return buttonView;
    }

    /**
     * A non-cancelable dialog hides the close icon and disables back-key cancel. When cancelable
     * is true, setCancelable is not called, so Dialog keeps its existing setting.
     */
    private void setCloseButton(boolean cancelable) {
        closeButton.setOnClickListener(closeListener);
        if (!cancelable) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        if (!cancelable) {
            setCancelable(false);
        }
    }

    private void setBottomButton(DialogButton button) {
        if (button == null) {
            bottomButton.setVisibility(View.GONE);
        } else {
            bottomButton.setVisibility(View.VISIBLE);
            bottomButton.setText(button.getText());
            // Unlike the first and second buttons, the bottom button accepts a null listener and
            // is then shown with no click action.
            bottomButton.setOnClickListener(button.getClickListener() == null
                    ? null : button.getClickListener().setDialog(this));
        }
    }

    private void setCustomView(View customView) {
        if (customView == null) {
            customViewContainer.setVisibility(View.GONE);
        } else {
            customViewContainer.setVisibility(View.VISIBLE);
            // The custom view must not already have a parent; ViewGroup.addView throws
            // IllegalStateException if it does.
            customViewContainer.addView(customView);
        }
    }

    private void setContentText(String content) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the view.
        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }
    }

    private void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    /**
     * Supplies a button's label and, optionally, its click listener; the null default is accepted
     * only by the bottom button.
     */
    public static abstract class DialogButton {
        public DialogClickListener getClickListener() {
            return null;
        }

        public abstract String getText();
    }

    /**
     * Adapts View.OnClickListener to a callback that receives the dialog. The final onClick passes
     * on whatever dialog setDialog last stored, or null if setDialog was never called. One
     * listener reused across two built dialogs ends up pointing at the later one.
     */
    public static abstract class DialogClickListener implements View.OnClickListener {
        private Dialog dialog;

        public DialogClickListener setDialog(Dialog dialog) {
            this.dialog = dialog;
            return this;
        }

        @Override
        final public void onClick(View v) {
            onClick(dialog);
        }

        public abstract void onClick(Dialog dialog);
    }

    /**
     * Setters return the builder for chaining. Unset fields stay null, 0 or false, and cancelable
     * defaults to false, so the close icon is hidden unless setCancelable(true) is called.
     */
    public static class Builder {
        private String title;
        private DialogInterface.OnDismissListener dismissListener;
        private String hint;
        private int width;
        private int height;
        private String content;
        private View customView;
        private DialogButton firstButton;
        private DialogButton secondButton;
        private DialogButton bottomButton;
        /**
         * Defaults to false when setCancelable is never called.
         */
        private boolean cancelable;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setFirstButton(DialogButton firstButton) {
            this.firstButton = firstButton;
            return this;
        }

        public Builder setSecondButton(DialogButton secondButton) {
            this.secondButton = secondButton;
            return this;
        }

        public Builder setBottomButton(DialogButton bottomButton) {
            this.bottomButton = bottomButton;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * The Activity is passed as the Dialog's context. Each call makes a new dialog from the
         * same fields, so custom views and listeners are shared between dialogs built from one
         * builder.
         */
        public AppUpGradeDialog build(Activity activity) {
            AppUpGradeDialog dialog = new AppUpGradeDialog(activity);
            dialog.populate(title, content, hint, width, height, customView,
                    firstButton, secondButton, bottomButton, cancelable, dismissListener);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    /**
     * Exceptions from Dialog.show, such as a BadTokenException when the activity's window is gone,
     * are printed and swallowed, so the caller gets no sign that the dialog did not appear.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
