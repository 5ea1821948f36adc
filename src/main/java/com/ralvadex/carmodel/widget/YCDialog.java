/*
 * Shows a centered, non-cancelable dialog that displays a message together with a progress
 * spinner, with an image, or on its own. The three public show methods all funnel into showDialog,
 * which toggles the progress bar and image and then shows the window. Views are looked up once in
 * the constructor, so setProgressDrawable works before the first show.
 */
package com.ralvadex.carmodel.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

public class YCDialog extends Dialog {

    /**
     * Static, so every instance shares the same WRAP_CONTENT size.
     */
    private static int dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private static int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;

    private TextView descText;
    private ProgressBar progressBar;
    private ImageView imageView;

    public YCDialog(Context context) {
        super(context, R.style.carmodel_progress_dialog);
        initWindow();
    }

    private void initWindow() {
        setContentView(R.layout.carmodel_dialog_commmon);
        // Neither the back key nor an outside tap dismisses it, so the caller has to dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window mWindow = getWindow();
        WindowManager.LayoutParams attrs = mWindow.getAttributes();
        attrs.width = dialogWidth;
        attrs.height = dialogHeight;
        attrs.gravity = Gravity.CENTER;
        mWindow.setAttributes(attrs);

        descText = (TextView) findViewById(R.id.text_desc);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        imageView = (ImageView) findViewById(R.id.iv_image);
    }

    private void showDialog(String text, boolean showProgress, boolean showImage, int imgResId) {
        // A null or empty text keeps whatever message was shown before, so reusing an instance
        // with empty text repeats the old message.
        if (!TextUtils.isEmpty(text)) {
            descText.setText(text);
        }
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        imageView.setVisibility(showImage ? View.VISIBLE : View.GONE);
        // imgResId is resolved only here; the -1 passed by showLoading and showText is never
        // looked up.
        if (showImage) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(imgResId));
        }
        show();
    }

    public void showLoading(String text, boolean showProgress) {
        showDialog(text, showProgress, false, -1);
    }

    public void showImage(String text, int imgResId) {
        showDialog(text, false, true, imgResId);
    }

    public void showText(String text) {
        showDialog(text, false, false, -1);
    }

    public void setProgressDrawable(Drawable drawable) {
        progressBar.setProgressDrawable(drawable);
    }
}
