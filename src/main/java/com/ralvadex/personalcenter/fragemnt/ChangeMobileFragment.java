/*
 * Runs a two-step phone-number change on one layout. In the first step the current number is shown
 * masked, and a code sent to it is verified through AccountVerifyPresenter. The token delivered to
 * onOldPhoneVerified moves the fragment to step 2, where the user types a new number, requests a
 * code for it and binds it with that token. The step field decides which presenter call each click
 * makes, and the host activity, which must implement StepListener, is told when step 2 begins. A
 * successful change updates the session and closes the activity with RESULT_OK.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import account.AccountContract;
import common.AccountManager;
import account.AccountVerifyPresenter;
import account.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import carmodel.presenter.PhoneValidator;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.drarono.autoeasy.module.login.widget.SubmitView;

public class ChangeMobileFragment extends BasePersonCenterFragment implements AccountContract.ChangeView {
    @BindView(R2.id.tv_phone)
    EditText etPhone;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.btn_sure)
    SubmitView btnSure;

    /**
     * Host activity, set in onAttach and told when the flow moves to step 2.
     */
    private StepListener callback;
    /**
     * Stays 0 until the old phone is verified, then becomes 2. Any value other than 2 is treated
     * as the first step.
     */
    private int step;
    /**
     * Token received in onOldPhoneVerified and passed to bindNewPhone in step 2.
     */
    private String token;
    private AccountVerifyPresenter presenter;

    public static BasePersonCenterFragment newInstance() {
        return new ChangeMobileFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that does not implement StepListener throws
        // IllegalArgumentException at once, rather than failing later when the step changes.
        if (activity instanceof StepListener) {
            callback = (StepListener) activity;
        } else {
            throw new IllegalArgumentException("activity must implements CallBackValue");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, R.layout.personcenter_fragment_phone_verify, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new AccountVerifyPresenter(this);
        setMaskedPhone(etPhone, LoginHelper.getLoginPhone());
        btnSure.setText(R.string.personcenter_next_step);
        //按钮是否可点击
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnSure.setEnableClick(etPhone.getText().length() > 0 && etCode.getText().length() > 0);
            }
        };
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
    }


    /**
     * Uses the same masking as the cancellation screen, so "13812345678" shows as "138****5678".
     * Numbers of seven characters or fewer are shown as they are.
     */
    private void setMaskedPhone(EditText editText, String phone) {
        if (phone.length() > 7) {
            editText.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        } else {
            editText.setText(phone);
        }
    }

    @OnClick({R2.id.tv_code, R2.id.btn_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_code) {
            //获取验证码
            if (step == 2) {
                if (validatePhone()) {
                    return;
                } else {
                    LoadingDialogs.show(getParentActivity(), ResourceUtils.getString(R.string.personcenter_please_wait));
                    presenter.requestNewPhoneCode(etPhone.getText().toString());
                }
            } else {
                LoadingDialogs.show(getParentActivity(), ResourceUtils.getString(R.string.personcenter_please_wait));
                presenter.requestOldPhoneCode();
            }
        } else if (view.getId() == R.id.btn_sure) {
            // Step 2 checks the phone, then the code, stopping at the first failure with its own
            // toast, before binding with the stored token. Step 1 checks only the code.
            if (step == 2) {
                if (validatePhone()) {
                    return;
                } else if (validateCode()) {
                    return;
                } else {
                    LoadingDialogs.show(getParentActivity(), ResourceUtils.getString(R.string.personcenter_please_wait));
                    presenter.bindNewPhone(etPhone.getText().toString(), token, etCode.getText().toString());
                }
            } else {
                if (validateCode()) {
                    return;
                } else {
                    LoadingDialogs.show(getParentActivity(), ResourceUtils.getString(R.string.personcenter_please_wait));
                    presenter.verifyOldPhone(etCode.getText().toString());
                }
            }

        }
    }

    /**
     * @return true for error
     */
    private boolean validateCode() {
        // Only emptiness is checked here.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showToast(R.string.personcenter_please_enter_msg_code);
            return true;
        }
        return false;
    }

    /**
     * @return true for error
     */
    private boolean validatePhone() {
        // PhoneValidator decides whether the format is valid. An invalid number shows a toast and
        // makes the caller return early.
        if (!PhoneValidator.isValid(etPhone.getText().toString())) {
            ToastUtils.showToast(R.string.personcenter_recevier_phone);
            return true;
        }
        return false;
    }

    @Override
    public void onOldPhoneVerified(String token) {
        ToastUtils.showToast("验证成功");
        // The host is told about step 2 before the fields switch over.
        callback.onStepChanged(2);
        step = 2;
        this.token = token;
        //切换布局
        etPhone.setText(null);
        etPhone.setEnabled(true);
        etPhone.setHint(R.string.personcenter_change_phone);
        etPhone.requestFocus();
        etCode.setText(null);
        btnSure.setText("绑定");
        // The countdown for the old number is stopped and the code button reset, so a code for the
        // new number can be requested at once.
        presenter.stopCountdown();
        tvCode.setEnabled(true);
        tvCode.setText(ResourceUtils.getString(R.string.personcenter_get_msg_code));
        tvCode.setTextColor(getResources().getColor(R.color.personcenter_color_3377ff));
    }

    @Override
    public void onChangeSuccess(String phone) {
        ToastUtils.showToast("手机号换绑成功");
        //刷新缓存中手机号
        UserSession.saveMobile(phone);
        // The new number is saved, then the session is cleared and the account refreshed, before
        // the activity finishes with RESULT_OK for its caller.
        UserSession.clear();
        AccountManager.refreshAccount();
        getParentActivity().setResult(Activity.RESULT_OK);
        getParentActivity().finish();
    }

    @Override
    public void showErrorDialog(String message) {
        DialogBuilder.getInstance()
                .setTitle(message)
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_login_i_know);
                    }
                }).build(getParentActivity())
                .show();
    }

    @Override
    public boolean isViewAttached() {
        return isAdded();
    }

    @Override
    public void onCountdownStart() {
        // Works like the cancellation screen: a grey 60-second label first, then ticks until a
        // tick of 0 re-enables the button.
        tvCode.setEnabled(false);
        tvCode.setText(String.format(ResourceUtils.getString(R.string.personcenter_counts), 60));
        tvCode.setTextColor(getResources().getColor(R.color.personcenter_color_CCCCCC));
        presenter.startCountdown();
    }

    @Override
    public void onCountdownTick(Long num) {
        // A tick of 0 restores the enabled button, and any other value shows the remaining
        // seconds.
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
        // The countdown is stopped before the presenter is released.
        presenter.stopCountdown();
        presenter.release();
    }

    /**
     * Implemented by the host activity. This fragment only ever sends 2, when the new-number step
     * starts.
     */
    public interface StepListener {
        void onStepChanged(int stepNumber);
    }
}
