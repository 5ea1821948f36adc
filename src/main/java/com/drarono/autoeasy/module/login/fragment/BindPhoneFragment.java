/*
 * Shows a screen where the user binds a phone number with an SMS code, sends the input to a
 * presenter and reacts to its callbacks. onViewCreated builds the views, wires the listeners and
 * creates BindPhonePresenter, which hands itself back through attach(). When an
 * "Authorized-Ticket" argument is present, the code button calls register and the submit button
 * calls loginWithThirdParty; without it they call sendCode and login. A 60-second CountDownTimer
 * and the isCounting flag gate the resend button. The result is then passed back to the hosting
 * activity, and the activity is finished.
 */
package com.drarono.autoeasy.module.login.fragment;

import carmodel.presenter.BindPhonePresenter;
import carmodel.presenter.DialogHelper;
import carmodel.presenter.LoginContract;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.RegexValidator;
import carmodel.presenter.ResUtil;
import carmodel.presenter.StringUtils;
import carmodel.presenter.UserPrefs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.data.BindPhoneModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.widget.SpaceInputFilter;
import com.drarono.autoeasy.module.login.widget.SubmitView;

import java.util.regex.Pattern;

/**
 * 绑定手机
 */

public class BindPhoneFragment extends BaseFragment implements LoginContract.LoginView2, View.OnClickListener {

    /**
     * Extra key under which onLoginSuccess puts userInfo into the result Intent.
     */
    private static final String BIND_MOBILE_KEY = "bind_mobile";
    private TextView obtainMsgView;
    private EditText phoneEdit, msgEdit;
    /**
     * Digits-only number set by sendVerifyCode and submitBind, replaced by the server's number in
     * onBindPhoneSuccess, and passed to showPage on failure.
     */
    private String mobile;
    private String msgCode;
    private CountDownTimer countDownTimer;
    /**
     * True from startCountDown until the timer finishes while attached or the fragment is
     * destroyed; afterTextChanged reads it to keep the code button disabled during the countdown.
     */
    private boolean isCounting;
    private SubmitView submitView;
    private ImageView clearPhoneView, clearMsgView;
    private String authorizedTicket;
    /**
     * Stays null until BindPhonePresenter calls attach(), so clicks depend on onViewCreated having
     * run first.
     */
    private LoginContract.LoginPresenter presenter;
    /**
     * Used only by the third-party login path; it stays null unless setLoginType is called.
     */
    private UserModel.LoginType loginType;
    private static final String UMENG_DEVICE_TOKEN_KEY = "umeng_device_token";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_bind_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initListeners();
        // the presenter attaches itself to this view
        new BindPhonePresenter(this);
        // A fragment built by newUgcInstance carries no ticket, so it always takes the plain
        // sendCode/login path.
        if (getArguments() != null) {
            authorizedTicket = getArguments().getString("Authorized-Ticket");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick/onFinish calls from touching this fragment's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isCounting = false;
    }

    public static BindPhoneFragment newInstance(Bundle bundle) {
        BindPhoneFragment phoneFragment = new BindPhoneFragment();
        phoneFragment.setArguments(bundle);
        return phoneFragment;
    }

    /**
     * Only the extra_is_ugc flag is set, so authorizedTicket stays null for this instance.
     */
    public static BindPhoneFragment newUgcInstance(boolean isUgc) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_ugc", isUgc);
        BindPhoneFragment phoneFragment = new BindPhoneFragment();
        phoneFragment.setArguments(bundle);
        return phoneFragment;
    }

    /**
     * Returns false when there are no arguments or the flag is absent.
     */
    private boolean isUgc() {
        Bundle bundle = getArguments();
        return bundle != null && bundle.getBoolean("extra_is_ugc");
    }

    private void initViews(View view) {
        obtainMsgView = (TextView) view.findViewById(R.id.tv_obtain_msg);
        phoneEdit = (EditText) view.findViewById(R.id.et_bind_phone);
        msgEdit = (EditText) view.findViewById(R.id.et_bind_msg);
        submitView = (SubmitView) findViewById(R.id.btn_bind_commit);
        clearPhoneView = (ImageView) findViewById(R.id.iv_clear_phone_number);
        clearMsgView = (ImageView) findViewById(R.id.iv_clear_dynamic_pwd);
    }

    private void initListeners() {
        obtainMsgView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        clearPhoneView.setOnClickListener(this);
        clearMsgView.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every non-digit character. setText runs this watcher again, but the
                // second pass sees text that is already clean, so it stops; for example,
                // "138-0013" becomes "1380013" and the cursor moves to the end.
                String originString = phoneEdit.getText().toString();
                String finalString = Pattern.compile("[^0-9]").matcher(originString).replaceAll("").trim();
                if (!originString.equals(finalString)) {
                    phoneEdit.setText(finalString);
                    phoneEdit.setSelection(finalString.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = phoneEdit.getText().toString().replaceAll("[^\\d]", "");
                // The code button is enabled only when the number is valid and no countdown is
                // running, so editing the number during a countdown cannot re-enable it.
                boolean phoneValid = PhoneValidator.isPhoneNumber(phoneNumber);
                obtainMsgView.setEnabled(phoneValid && !isCounting);
                clearPhoneView.setVisibility(StringUtils.isEmpty(phoneNumber) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        msgEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = msgEdit.getText().toString().trim();
                String phoneNumber = phoneEdit.getText().toString().replaceAll("[^\\d]", "");
                clearMsgView.setVisibility(StringUtils.isEmpty(pwd) ? View.INVISIBLE : View.VISIBLE);
                // Submit is enabled only for exactly 11 digits and a code of at least two
                // characters; with "13800138000" and code "5" it stays disabled.
                submitView.setEnableClick(phoneNumber.length() == 11 && pwd.length() > 1);
            }
        });
        // Spaces are filtered out, and the code length is capped by the login_dynamic_pwd_length
        // resource.
        msgEdit.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.login_dynamic_pwd_length))});
    }

    @Override
    public void onClick(View v) {
        // The ids are distinct, so at most one of the independent checks below runs per click.
        int id = v.getId();
        if (id == R.id.tv_obtain_msg) {
            sendVerifyCode();
        }
        if (id == R.id.btn_bind_commit) {
            submitBind();
        }
        if (id == R.id.iv_clear_phone_number) {
            phoneEdit.setText("");
        }
        if (id == R.id.iv_clear_dynamic_pwd) {
            msgEdit.setText("");
        }
    }

    /**
     * A toast is shown right away whatever the outcome; the countdown is not started here but in
     * onSendCodeError.
     */
    private void sendVerifyCode() {
        mobile = phoneEdit.getText().toString().replaceAll("[^\\d]", "");
        // With a ticket, the code request goes through register instead of sendCode.
        if (TextUtils.isEmpty(authorizedTicket)) {
            presenter.sendCode(mobile);
        } else {
            presenter.register(mobile, authorizedTicket);
        }
        DialogHelper.showToast(mActivity, ResUtil.getString(R.string.login_sending));
    }

    /**
     * Checks run in order and the first failure shows its toast and sends nothing; for example,
     * "1380013" has 7 digits, so it fails the length check and shows login_mobile_invalid.
     */
    private void submitBind() {
        mobile = phoneEdit.getText().toString().replaceAll("[^\\d]", "");
        msgCode = msgEdit.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            showToastStringRes(R.string.login_shoujihao_buneng_weikong);
        } else if (mobile.length() != 11 || !RegexValidator.isMobile(mobile)) {
            showToastStringRes(R.string.login_mobile_invalid);
        } else if (StringUtils.isEmpty(msgCode)) {
            showToastStringRes(R.string.login_yanzhengma_buneng_weikong);
        } else {
            if (TextUtils.isEmpty(authorizedTicket)) {
                presenter.login(mobile, msgCode);
            } else {
                // loginType is passed as set through setLoginType and may be null.
                presenter.loginWithThirdParty(mobile, msgCode, authorizedTicket, loginType);
            }
            DialogHelper.showToast(mActivity, ResUtil.getString(R.string.login_bind_phone_binding));
        }
    }

    public void startCountDown() {
        obtainMsgView.setEnabled(false);
        // Counts 60 seconds in 1-second ticks; at 59000 ms left, the label shows "59".
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Views are touched only while attached; if the fragment is detached at onFinish,
                // the label, button state and isCounting are left unchanged.
                if (isAttached()) {
                    obtainMsgView.setText(getString(R.string.login_wait_next_send_msg_code, String.valueOf(millisUntilFinished / 1000L)));
                }
            }

            @Override
            public void onFinish() {
                if (isAttached()) {
                    obtainMsgView.setText(R.string.login_bind_phone_get_code);
                    obtainMsgView.setEnabled(true);
                    isCounting = false;
                }
            }
        };
        countDownTimer.start();
        // Set after start(); afterTextChanged reads it when deciding whether the button may be
        // enabled.
        isCounting = true;
    }

    @Override
    public boolean isAttached() {
        // Attached means added to an activity that is not finishing.
        return isAdded() && !mActivity.isFinishing();
    }

    @Override
    public void attach(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onSendCodeSuccess(String message) {
        DialogHelper.hideLoading(mActivity);
        showToast(message);
    }

    @Override
    public void onBindPhoneSuccessEmpty() {
        DialogHelper.hideLoading(mActivity);
        showToastStringRes(R.string.login_error_net);
    }

    /**
     * A non-empty message is shown through onSendCodeSuccess, and the countdown starts in every
     * case.
     */
    @Override
    public void onSendCodeError(String message) {
        DialogHelper.hideLoading(mActivity);
        if (!TextUtils.isEmpty(message)) {
            onSendCodeSuccess(message);
        }
        startCountDown();
    }

    /**
     * Cancels any running countdown and returns userInfo under BIND_MOBILE_KEY. LoginActivity
     * receives it through setResultIntent, while any other activity gets RESULT_OK; the activity
     * then finishes.
     */
    @Override
    public void onLoginSuccess(String userInfo, String other) {
        DialogHelper.hideLoading(mActivity);
        onSendCodeSuccess(getString(R.string.login_bind_success));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent result = new Intent().putExtra(BIND_MOBILE_KEY, userInfo);
        if (mActivity instanceof LoginActivity) {
            ((LoginActivity) mActivity).setResultIntent(result);
        } else {
            mActivity.setResult(Activity.RESULT_OK, result);
        }
        mActivity.finish();
    }

    @Override
    public void onBindPhoneFailure(String message) {
        DialogHelper.hideLoading(mActivity);
        // Inside LoginActivity this moves to page 1 with the current number; any other host is
        // simply finished.
        if (mActivity instanceof LoginActivity) {
            ((LoginActivity) mActivity).showPage(1, true, mobile);
        } else {
            mActivity.finish();
        }
    }

    @Override
    public void hideLoading() {
        DialogHelper.hideLoading(mActivity);
    }

    @Override
    public void onTokenExpired() {
        DialogHelper.hideLoading(mActivity);
    }

    @Override
    public void onLoginError(String title, String message) {
        DialogHelper.hideLoading(mActivity);
        // Shows the server's title and message with a single acknowledge button.
        DialogFactory.newSelectDialogBuilder()
                .setTitle(title)
                .setMessage(message)
                .setButtons(new DialogButton() {

                    @Override
                    public String text() {
                        return "知道了";
                    }
                })
                .create(getActivity())
                .show();
    }

    @Override
    public void onBindPhoneSuccess(BindPhoneModel.BindPhoneBean bindPhoneBean) {
        DialogHelper.hideLoading(mActivity);
        // A null bean only hides the loading indicator. Otherwise the server's number replaces
        // mobile, and a two-button dialog is shown.
        if (bindPhoneBean != null) {
            mobile = bindPhoneBean.getMobile();
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(R.string.login_bind_phone_dialog_title);
            builder.setMessage(R.string.login_bind_phone_dialog_content);
            AlertDialog dialog = builder.create();
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, ResUtil.getString(R.string.login_bind_phone_dialog_service), new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_CALL may throw, for example when call permission is missing;
                            // the exception is caught and printed, and the dialog action ends
                            // there.
                            try {
                                Uri uri = Uri.parse("tel:" + "4001234567");
                                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                                mActivity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, ResUtil.getString(R.string.login_bind_phone_dialog_login_btn), new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DialogHelper.showToast(mActivity, ResUtil.getString(R.string.login_please_wait));
                            // Sends the saved user name, the user id as a string and the stored
                            // device token; a confirmation toast is shown before the call.
                            presenter.bindPhone(UserPrefs.getUserName(), UserPrefs.getUserId() + "", AutoEasyPrefs.getDefaultInstance().getStringOrEmpty(UMENG_DEVICE_TOKEN_KEY));
                        }
                    });
            ResUtil.showDialog(mActivity, dialog);
        }
    }

    /**
     * Must be called before a ticket-based submit for the type to reach loginWithThirdParty.
     */
    public void setLoginType(UserModel.LoginType loginType) {
        this.loginType = loginType;
    }
}
