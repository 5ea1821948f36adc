/*
 * Centered dialog that shows an invoice example image with rounded corners and a close button. The
 * constructor inflates the layout and wires the close button. show() sizes the window before
 * displaying it, and both show and dismiss catch exceptions from the window.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.libcommon.tools.CommonUtils;

/**
 * Desc: 查看申请发票示例弹窗
 */
public class CarInvoiceExampleDialog extends Dialog {

    private View rootView;
    private Activity activity;

    public CarInvoiceExampleDialog(@NonNull Activity context) {
        super(context, R.style.carmodel_dialog);
        this.activity = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_activity_instruction, null, false);
        RoundedImageView imageView = rootView.findViewById(R.id.carmodel_img_content);
        // The corner radius is 16 dp, converted to pixels by CarModelUtils.dipToPx.
        imageView.setCornerRadius(CarModelUtils.dipToPx(16));
        setContentView(rootView);
        // Tapping outside closes the dialog, just as the close image does.
        setCanceledOnTouchOutside(true);
        bindListeners();
    }

    private void bindListeners() {
        rootView.findViewById(R.id.carmodel_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The window is sized before super.show(); an exception from showing is swallowed without
        // output.
        applyWindowSize();
        try {
            super.show();
        } catch (Exception e) {

        }

    }

    private void applyWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = CommonUtils.getScreenWidth();
        // Full screen width, height taken from the x434 dimension, centered rather than anchored
        // to an edge.
        params.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            // A failed dismiss is printed to the stack trace log rather than rethrown.
            e.printStackTrace();
        }

    }

}
