/*
 * Drives a sign-up screen with phone, password and SMS code fields, and hands input checks and
 * submission to a presenter that reaches this fragment only through attach. onActivityCreated
 * binds the views and starts the countdown timer before it builds RegisterPresenter2, and the text
 * watchers and click handlers call the presenter, so they depend on attach having run. A
 * one-second daemon Timer polls the shared countdown field and posts to a main-thread Handler,
 * which decrements it and relabels the get-code button. onFailure seeds the count and the timer's
 * zero branch resets it to -1. Presenter callbacks refresh button states, show toasts or dialogs,
 * and switch the host LoginActivity's page.
 */
package com.drarono.autoeasy.module.login.fragment;

import carmodel.presenter.AgreementTextHelper;
import carmodel.presenter.AppResources;
import carmodel.presenter.DialogHelper;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.RegexValidator;
import carmodel.presenter.RegisterPresenter2;
import carmodel.presenter.ResUtil;
import carmodel.presenter.ValidationContract;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.RouterUtils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.widget.SpaceInputFilter;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterFragment extends BaseFragment implements ValidationContract.RegisterView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set only through attach and null until then, while every text watcher and most click
     * branches dereference it.
     */
    private ValidationContract.RegisterPresenter presenter;

    /**
     * Seconds left before another code may be requested, with -1 meaning idle. onFailure and the
     * timer thread write it, and the handler decrements it on the main thread. Seeded with 60, the
     * label shows 59 down to 0 on successive ticks, then the next tick at 0 restores the button
     * and sets -1.
     */
    protected int countdown = -1;
    private TextView getCodeView;
    private TextView registerView;

    private ImageView clearPhoneView;
    private ImageView clearPwdView;
    private ImageView clearCodeView;
    private TextView policyView;

    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText codeEdit;
    /**
     * Daemon timer that ticks every second from startTimer; onDestroy cancels it and nulls it.
     */
    protected Timer countdownTimer;


    /**
     * 创建实例
     *
     * @return 注册Fragment
     */
    public static RegisterFragment newInstance() {
        // The bundle is empty, but setting it means getArguments returns non-null.
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_register, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initTimer();
        // The new instance is not kept here; the presenter field is filled through attach.
        new RegisterPresenter2(this, LoginDataRepository.getInstance());
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        passwordEdit = (EditText) findViewById(R.id.password_et);
        codeEdit = (EditText) findViewById(R.id.identify_code_et);

        getCodeView = (Button) findViewById(R.id.get_code_tv);
        registerView = (Button) findViewById(R.id.register_tv);

        clearPhoneView = (ImageView) findViewById(R.id.iv_clear_phone);
        clearPwdView = (ImageView) findViewById(R.id.iv_clear_pwd);
        clearCodeView = (ImageView) findViewById(R.id.iv_clear_code);

        policyView = (TextView) findViewById(R.id.tv_user_policy);

        // A space filter plus length caps: 11 characters for the phone, 16 for the password and 6
        // for the code; the length filter truncates longer input such as a paste instead of
        // rejecting it.
        phoneEdit.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(11)});
        passwordEdit.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(16)});
        codeEdit.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(6)});

        // Links in the policy text are routed through showWarning, which opens them with
        // RouterUtils.
        AgreementTextHelper.setAgreementText(policyView, 2, new AgreementTextHelper.OnUrlClickListener() {
            @Override
            public void onUrlClick(View view, String url) {
                showWarning(url);
            }
        });
        clearPhoneView.setOnClickListener(this);
        clearPwdView.setOnClickListener(this);
        clearCodeView.setOnClickListener(this);

        getCodeView.setOnClickListener(this);
        registerView.setOnClickListener(this);

        // Focuses the phone field and asks for the soft keyboard as soon as the views are bound.
        showSoftInput(phoneEdit, mActivity);

        // Sets the initial button states: with empty fields and countdown at -1, isPhoneValid
        // fails, so both buttons start disabled.
        updateRegisterButton();
        updateGetCodeButton();
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit calls the presenter, so it must already be attached; the clear icon
                // shows only while the field has text.
                presenter.validate();
                clearPhoneView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Password edits notify the presenter through submit, where phone edits use
                // validate.
                presenter.submit();
                clearPwdView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Code edits notify the presenter through cancel.
                presenter.cancel();
                clearCodeView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initTimer() {
        // Cancels any earlier timer so a repeat onActivityCreated does not leave two timers
        // ticking on the same countdown.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        startTimer();
    }

    @SuppressLint("HandlerLeak")
    protected void startTimer() {
        // Built on the thread that runs startTimer, the main thread when called from
        // onActivityCreated, so handleMessage runs there and may touch views.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // The fragment may be detached between posting and delivery; getString and
                        // the view updates are skipped then.
                        if (!isAdded()) {
                            return;
                        }
                        // The decrement happens here and not in the timer task, so the count moves
                        // only as messages are handled.
                        countdown--;
                        String textContent = String.format(getString(R.string.login_wait_next_send_msg_code), countdown + "");
                        getCodeView.setText(textContent);
                        getCodeView.setEnabled(false);
                        break;
                    case 2:
                        if (!isAdded()) {
                            return;
                        }
                        getCodeView.setText(getString(R.string.login_bind_phone_get_code));
                        getCodeView.setEnabled(true);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Runs on the timer's background thread and only reads countdown and posts; negative
        // values send nothing, so an idle timer keeps ticking with no effect.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                if (countdown > 0) {
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else if (countdown == 0) {
                    msg.what = 2;
                    handler.sendMessage(msg);
                    countdown = -1;
                }
            }
        };
        // true makes the timer thread a daemon; the first run is immediate, then every 1000 ms.
        countdownTimer = new Timer(true);
        countdownTimer.schedule(task, 0, 1000);
    }

    @Override
    public boolean isAttached() {
        return isAdded();
    }

    @Override
    public void attach(ValidationContract.RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Get-code passes only the phone text; register passes all three fields untrimmed.
        if (id == R.id.get_code_tv) {
            presenter.checkPhone(phoneEdit.getText().toString());
        } else if (id == R.id.register_tv) {
            presenter.validateForm(phoneEdit.getText().toString(), passwordEdit.getText().toString(),
                    codeEdit.getText().toString());
        } else if (id == R.id.iv_clear_phone) {
            phoneEdit.setText("");
        } else if (id == R.id.iv_clear_pwd) {
            passwordEdit.setText("");
        } else if (id == R.id.iv_clear_code) {
            codeEdit.setText("");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateRegisterButton();
    }

    /**
     * Recomputes both buttons from the current field text and countdown.
     */
    @Override
    public void showLoading() {
        updateRegisterButton();
        updateGetCodeButton();
    }

    @Override
    public void onSuccess() {
        updateRegisterButton();
    }

    @Override
    public void hideLoading() {
        updateRegisterButton();
    }

    @Override
    public void showErrorCode(int resId) {
        if (!isAdded()) {
            return;
        }
        DialogHelper.showToast(mActivity, getString(resId));
    }

    @Override
    public void onComplete() {
        DialogHelper.hideLoading(mActivity);
    }

    @Override
    public void showSuccessCode(int resId) {
        showToastStringRes(resId);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showWarning(String url) {
        RouterUtils.buildUriRouter(url).go(getContext());
    }

    /**
     * Restores the get-code button directly without touching countdown, so while the count is
     * positive the next tick relabels and disables it again.
     */
    @Override
    public void onTimeout() {
        getCodeView.setText(getString(R.string.login_bind_phone_get_code));
        getCodeView.setEnabled(true);
    }

    /**
     * Stores the user on the host, then switches it to page 7; the cast fails if the host is not a
     * LoginActivity.
     */
    @Override
    public void showUser(final UserModel userModel) {
        ((LoginActivity) mActivity).setUserModel(userModel);
        ((LoginActivity) mActivity).showPage(7, true, null);
    }

    @Override
    public void onRetry() {
        codeEdit.requestFocus();
    }

    /**
     * The running timer picks this value up on its next tick; no new timer is started.
     */
    @Override
    public void onFailure(int countdown) {
        this.countdown = countdown;
    }

    /**
     * 更新注册确定按钮状态
     */
    private void updateRegisterButton() {
        // Enabled only when the phone passes isPhoneValid and the password and code are non-empty;
        // password rules and code length are not checked here.
        String phone = phoneEdit.getText().toString();
        String pwd = passwordEdit.getText().toString();
        String msgCode = codeEdit.getText().toString();
        if (isPhoneValid(phone) && isPasswordFilled(pwd) && isCodeFilled(msgCode)) {
            registerView.setEnabled(true);
        } else {
            registerView.setEnabled(false);
        }
    }

    /**
     * 更新获取验证码按钮
     */
    private void updateGetCodeButton() {
        String phone = phoneEdit.getText().toString();
        // countdown <= 0 includes the idle -1; a countdown of 30 keeps the button disabled and
        // greyed even with a valid phone.
        if (isPhoneValid(phone) && countdown <= 0) {
            getCodeView.setEnabled(true);
            getCodeView.setTextColor(AppResources.getInstance().getColor(R.color.skin_c_login_title_bg));
        } else {
            getCodeView.setEnabled(false);
            getCodeView.setTextColor(AppResources.getInstance().getColor(R.color.skin_c_login_tx_3));
        }
    }

    /**
     * 验证手机号格式
     *
     * @param phone 输入的手机号
     * @return 手机号格式是否正确
     */
    public static boolean isPhoneValid(String phone) {
        // Both the length and pattern checks must pass; an empty string short-circuits before
        // PhoneValidator is called.
        return !TextUtils.isEmpty(phone) && PhoneValidator.isPhoneLength11(phone)
                && PhoneValidator.isPhoneNumberPattern(phone);
    }

    /**
     * 注册验证密码合法性
     *
     * @param password 输入的密码
     * @return 密码是否存在
     */
    public static boolean isPasswordFilled(String password) {
        return !TextUtils.isEmpty(password);
    }

    /**
     * 注册验证码合法性
     *
     * @param code 输入的验证码
     * @return 验证码是否存在
     */
    public static boolean isCodeFilled(String code) {
        return !TextUtils.isEmpty(code);
    }

    @Override
    public boolean isNotEmpty(String phone) {
        // Checks stop at the first failure and show one message through showSuccessCode; length
        // and pattern failures share the same text.
        if (TextUtils.isEmpty(phone)) {
            showSuccessCode(R.string.login_shoujihao_buneng_weikong);
            return false;
        } else if (!RegexValidator.isPhoneLength11(phone)) {
            showSuccessCode(R.string.login_pls_input_correct_mobile);
            return false;
        } else if (!RegexValidator.isMobile(phone)) {
            showSuccessCode(R.string.login_pls_input_correct_mobile);
            return false;
        }
        return true;
    }

    @Override
    public boolean isValid(String password) {
        // Empty input and a failed pattern check show different messages, and each call shows at
        // most one.
        if (TextUtils.isEmpty(password)) {
            showSuccessCode(R.string.login_Password_cannot_be_empty);
            return false;
        } else if (!RegexValidator.isAlnumPassword(password)) {
            showSuccessCode(R.string.login_pwd_vertify);
            return false;
        }
        return true;
    }

    @Override
    public boolean isPhoneNumber(String msgCode) {
        // Only emptiness is checked; the six-character cap comes from the input filter in
        // initViews.
        if (TextUtils.isEmpty(msgCode)) {
            showSuccessCode(R.string.login_yanzhengma_buneng_weikong);
            return false;
        }
        return true;
    }

    @Override
    public void onCancel() {
        // The dialog cannot be cancelled: the positive button sends the host to page 1 with the
        // trimmed phone number, and the negative one just closes it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setMessage(R.string.login_register_login_dialog_content);
        AlertDialog alertDialog = dialog.create();
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, ResUtil.getString(R.string.login_bind_phone_dialog_login_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((LoginActivity) mActivity).showPage(1, true, phoneEdit.getText().toString().trim());
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, ResUtil.getString(R.string.login_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ResUtil.showDialog(mActivity, alertDialog);
    }

    /**
     * 显示软键盘
     *
     * @param editText 输入框
     */
    public static void showSoftInput(EditText editText, Activity activity) {
        // Forcing the window's soft-input state keeps the keyboard shown on entry; the field is
        // made focusable before focus is requested so showSoftInput has a focused target.
        activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it no longer posts to the handler after the fragment is
        // destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
