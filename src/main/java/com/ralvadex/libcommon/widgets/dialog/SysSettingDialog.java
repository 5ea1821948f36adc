/*
 * Shows a settings prompt made of a background image, a close icon, a title, a content text and an
 * OK label. Callers chain setContent and setOkListener and then call show, which swallows
 * exceptions. The close icon dismisses the dialog through onClick. The OK label does nothing until
 * a listener is set.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.StringUtils;

public class SysSettingDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private ImageView backgroundImage;
    private ImageView closeButton;

    private TextView titleView;
    private TextView contentView;
    private TextView okButton;

    public SysSettingDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.common_systemsetting_layout);
        backgroundImage = (ImageView) findViewById(R.id.iv_bg);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        okButton = (TextView) findViewById(R.id.tv_ok);

        // Only the close icon is wired to this class's onClick. The OK label has no listener until
        // setOkListener is called.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * A positive iconResId replaces the background image, and zero or a negative value picks the
     * bundled default. Empty strings keep the text the layout already has. Any exception is
     * printed, and this dialog is still returned so calls can be chained.
     */
    public SysSettingDialog setContent(int iconResId, String title, String content, String okText) {
        try {
            if (iconResId > 0) {
                backgroundImage.setImageResource(iconResId);
            } else {
                backgroundImage.setImageResource(R.drawable.common_ic_systemsetting_closed);
            }
            if (!StringUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!StringUtils.isEmpty(content)) {
                contentView.setText(content);
            }
            if (!StringUtils.isEmpty(okText)) {
                okButton.setText(okText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public SysSettingDialog setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the close icon is registered with this listener, so this check filters out any
            // other view.
            if (v == closeButton) {
                dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
