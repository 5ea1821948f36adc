/*
 * Shows a bottom-anchored sheet whose title and body text are set by the caller; either of two
 * close views or a tap outside closes it. The layout is inflated and its text views are looked up
 * in the constructor, so setTitleText and setContentText work before or after show. show sizes the
 * window to the full screen width and a fixed dimension height, anchored at the bottom. Exceptions
 * from showing or dismissing are printed rather than thrown.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class ExplainBottomDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    private View rootView;

    public ExplainBottomDialog(@NonNull Context context) {
        super(context, R.style.carmodel_libadapter_bottom_dialog);
        inflateContent();
    }

    private void inflateContent() {
        // Inflated with no parent, so size comes from show rather than from the root's layout
        // params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_pop_explain_bottom, null, false);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    private void bindViews() {
        // Both close views just dismiss, which goes through the exception-catching override below.
        rootView.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.carmodel_explain_close).setOnClickListener(v -> dismiss());
        titleView = (TextView) rootView.findViewById(R.id.carmodel_tv_explain_title);
        contentView = (TextView) rootView.findViewById(R.id.carmodel_tv_explain_content);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setContentText(String content) {
        contentView.setText(content);
    }

    @Override
    public void show() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ResourceUtils.getScreenWidth();
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.x400);
        window.setGravity(Gravity.BOTTOM);
        // Any exception from super.show is caught and printed, so a failed show leaves the caller
        // running with the dialog not shown.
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
}
