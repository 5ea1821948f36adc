/*
 * A dialog that shows a description built from a masked phone number, a login type and an account
 * name, along with that account's avatar, name and registration time. It offers register and bind
 * actions. Callers use showBindInfo, which fills the views, stores the listener and shows the
 * dialog. A click on either action calls the matching listener method and then dismisses the
 * dialog.
 */
package com.drarono.autoeasy.module.login.widget;

import com.ralvadex.news.widget.view.CircleImageView;
import carmodel.presenter.AccountManager;
import carmodel.presenter.PhoneValidator;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.UserModel;

public class ImproveThirdAccountBindDialog extends Dialog implements View.OnClickListener {

    private TextView descriptionView;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView bindView;
    private TextView registerView;

    private BindDialogListener listener;

    public ImproveThirdAccountBindDialog(@NonNull Context context) {
        super(context, R.style.LoginDialog);
        initContentView();
    }

    private void initContentView() {
        setContentView(R.layout.dialog_improve_third_account_binded);
        bindViews();
        // Touching outside does not close the dialog, so the user must pick an action or press
        // back.
        setCanceledOnTouchOutside(false);
    }

    private void bindViews() {
        descriptionView = (TextView) findViewById(R.id.tv_description);
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        timeView = (TextView) findViewById(R.id.tv_time);
        registerView = (TextView) findViewById(R.id.tv_register);
        bindView = (TextView) findViewById(R.id.tv_bind);
        registerView.setOnClickListener(this);
        bindView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If no listener has been set, clicks do nothing and the dialog stays open.
        if (v == registerView && listener != null) {
            listener.onRegisterClick();
            dismiss();
        }
        if (v == bindView && listener != null) {
            listener.onBindClick();
            dismiss();
        }
    }

    public void showBindInfo(
            UserModel.LoginType loginType,
            String bindPhone,
            String bindAccount,
            String name,
            String time,
            String avatarUrl,
            BindDialogListener listener) {
        String showBindPhone = PhoneValidator.maskPhoneNumber(bindPhone);
        // The account name is wrapped in a font tag so that Html.fromHtml renders it dark. The
        // whole formatted string is parsed as HTML, including the inserted values.
        String description = getContext().getString(
                R.string.login_bind_dialog_description,
                showBindPhone,
                loginType.getValueString(),
                "<font color =\"#151515\">" + bindAccount + "</font>");
        descriptionView.setText(Html.fromHtml(description));
        // The avatar is requested only for a non-empty URL. Otherwise, whatever image the layout
        // or an earlier call set stays in place.
        if (!TextUtils.isEmpty(avatarUrl)) {
            AccountManager.getInstance().getImageLoader().load(
                    avatarUrl,
                    avatarView);
        }
        nameView.setText(name);
        timeView.setText(getContext().getString(R.string.login_register_time, time));
        // Stored just before showing, replacing any earlier listener.
        this.listener = listener;
        super.show();
    }

    public interface BindDialogListener {
        void onRegisterClick();

        void onBindClick();
    }
}
