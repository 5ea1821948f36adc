/*
 * Runs the account-cancellation verification screen. It shows the logged-in phone number masked,
 * lets the user request an SMS code for the token passed in the arguments, and submits the typed
 * code to an AccountVerifyPresenter. The presenter answers through the AccountContract.CancelView
 * methods: it drives the resend countdown, hides the loading dialog, reports errors and hands over
 * an AllowCancel result. That result either logs the account out, opens a dialog for dialing
 * customer service, or shows an error dialog.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import account.AccountContract;
import common.AccountManager;
import account.AccountVerifyPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.AllowCancel;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.drarono.autoeasy.module.login.widget.SubmitView;

public class CancellationVerifyFragment extends BasePersonCenterFragment implements AccountContract.CancelView {

    @BindView(R2.id.tv_phone)
    EditText etPhone;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.btn_sure)
    SubmitView btnSure;
    /**
     * Cancellation token read from the arguments and sent with each code request.
     */
    private String token;
    private AccountVerifyPresenter mPresenter;


    /**
     * Stores the token under the key "token", which onActivityCreated reads back.
     */
    public static BasePersonCenterFragment newInstance(String token) {
        Bundle args = new Bundle();
        CancellationVerifyFragment fragment = new CancellationVerifyFragment();
        args.putString("token", token);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, R.layout.personcenter_fragment_phone_verify, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The token and presenter are set here, before any click can reach onClick, which uses
        // both.
        token = getArguments().getString("token");
        mPresenter = new AccountVerifyPresenter(this);
        setMaskedPhone(etPhone, LoginHelper.getLoginPhone());

    }

    /**
     * Keeps the first three characters and everything from index 7 on, masking indices 3 to 6, so
     * "13812345678" becomes "138****5678". A number of seven characters or fewer is shown
     * unchanged.
     */
    private void setMaskedPhone(EditText editText, String phone) {
        if (phone.length() > 7) {
            editText.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        } else {
            editText.setText(phone);
        }
    }

    @OnTextChanged(value = R2.id.et_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Submit stays enabled only while the code field is non-empty, and onClick still checks
        // for an empty code before sending.
        btnSure.setEnableClick(s.length() > 0);
    }

    @OnClick({R2.id.tv_code, R2.id.btn_sure})
    public void onClick(View view) {
        // tv_code requests a new SMS code for the token, and btn_sure submits the typed code. Both
        // show a loading dialog that the hideLoading callback dismisses.
        if (view.getId() == R.id.tv_code) {
            LoadingDialogs.show(getParentActivity(), ResourceUtils.getString(R.string.personcenter_please_wait));
            mPresenter.requestCancelCode(token);
        } else if (view.getId() == R.id.btn_sure) {
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.showToast(R.string.personcenter_please_enter_msg_code);
                return;
            } else {
                LoadingDialogs.show(getParentActivity(), ResourceUtils.getString(R.string.personcenter_please_wait));
                mPresenter.verifyCancelCode(etCode.getText().toString());
            }
        }
    }

    @Override
    public void onAllowCancel(AllowCancel allowCancel) {
        // Status 1 logs the account out, shows a toast and tells the presenter. Status 2 opens the
        // customer-service dialog, and any other value shows the returned title and content in an
        // error dialog.
        if (allowCancel.getCancelStatus() == 1) {
            AccountManager.logout();
            ToastUtils.showToast("注销成功");
            mPresenter.onCancelSuccess();
        } else if ((allowCancel.getCancelStatus() == 2)) {
            showCancelDialog(allowCancel.getTitle(), allowCancel.getContent());
        } else {
            showErrorDialog(allowCancel.getTitle(), allowCancel.getContent());
        }
    }

    @Override
    public void onCloseView() {
        // getActivity returns null once the fragment is detached, so finish is skipped in that
        // case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCountdownStart() {
        // Disables the code button and shows the 60-second label in grey before starting the
        // presenter's countdown, whose ticks arrive in onCountdownTick.
        tvCode.setEnabled(false);
        tvCode.setText(String.format(ResourceUtils.getString(R.string.personcenter_counts), 60));
        tvCode.setTextColor(getResources().getColor(R.color.personcenter_color_CCCCCC));
        mPresenter.startCountdown();
    }

    @Override
    public void onCountdownTick(Long num) {
        // A tick of 0 ends the countdown by restoring the enabled button, its original label and
        // its blue color. Any other value only updates the remaining-seconds label.
        if (num == 0l) {
            tvCode.setEnabled(true);
            tvCode.setText(ResourceUtils.getString(R.string.personcenter_get_msg_code));
            tvCode.setTextColor(getResources().getColor(R.color.personcenter_color_3377ff));
        } else {
            tvCode.setText(String.format(ResourceUtils.getString(R.string.personcenter_counts), num));
        }
    }

    @Override
    public void onNetError() {
        ToastUtils.showToast(R.string.personcenter_login_error_net);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(getParentActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is stopped before the presenter created in onActivityCreated is released.
        mPresenter.stopCountdown();
        mPresenter.release();
    }

    @Override
    public boolean isViewAttached() {
        // Reports attachment as isAdded, which is true only while this fragment is added to its
        // activity.
        return isAdded();
    }

    private void showCancelDialog(String title, String content) {
        // The customer-service number is read from BundleStore under "key_customer_phone". It
        // replaces every "{0}" in the title and forms the tel: URI for the dial button.
        String mCustomerPhone = BundleStore.getInstance().getString("key_customer_phone");
        DialogBuilder.getInstance()
                .setTitle(title.replace("{0}", mCustomerPhone))
                .setMessage(content)
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_cancel);
                    }
                }, new DialogItem() {

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                // ACTION_DIAL opens the dialer with the number filled in, and the
                                // user still has to place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + mCustomerPhone);
                                intent.setData(data);
                                startActivity(intent);

                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "拨打客服";
                    }

                }).build(getParentActivity())
                .show();
    }

    /**
     * Shows a single-button dialog with the returned title and content. The button sets only a
     * label, so its click keeps DialogItem's default behavior.
     */
    private void showErrorDialog(String title, String content) {
        DialogBuilder.getInstance()
                .setTitle(title)
                .setMessage(content)
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_login_i_know);
                    }
                }).build(getParentActivity())
                .show();
    }
}
