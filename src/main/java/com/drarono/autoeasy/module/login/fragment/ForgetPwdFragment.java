/*
 * Runs the SMS-verification step of password recovery or change: the user gives a phone number,
 * requests a code, types it in, and the phone-and-code pair goes to a ResetPasswordContract
 * presenter. The arguments choose the mode. A forget-phone argument only prefills an editable
 * field, while an extra-phone argument fixes the number, shows it masked and locks the field. The
 * presenter answers through the view methods; hideLoading starts a 60-second resend countdown
 * tracked by counting and countDownTimer, and showError and onSuccess move the host activity on.
 * Views are bound in onViewCreated, before onActivityCreated creates and starts the presenter.
 */
package com.drarono.autoeasy.module.login.fragment;

import carmodel.presenter.CharSequenceUtils;
import carmodel.presenter.DialogHelper;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.LoginEventTracker;
import carmodel.presenter.MsgCodePresenter;
import carmodel.presenter.ResetPasswordContract;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.activity.SetPwdActivity;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.widget.SpaceInputFilter;
import com.drarono.autoeasy.module.login.widget.SubmitView;

import java.util.regex.Pattern;

public class ForgetPwdFragment extends BaseFragment implements ResetPasswordContract.ResetPasswordView, View.OnClickListener {

    /**
     * Assigned only through setPresenter; start() in onActivityCreated needs it to be non-null by
     * the time the MsgCodePresenter constructor returns.
     */
    private ResetPasswordContract.ResetPasswordPresenter presenter;

    private CountDownTimer countDownTimer;
    private EditText phoneEdit;
    private Button getCodeButton;
    private EditText codeEdit;
    private SubmitView submitView;
    private ImageView clearPhoneIcon;
    private ImageView clearCodeIcon;
    private TextView titleView;

    /**
     * True from the start of the resend countdown until it finishes or the fragment detaches; the
     * code-field watcher combines it with the phone check, so edits there cannot re-enable the
     * code button mid-countdown.
     */
    private boolean counting = false;

    /**
     * Holds the unmasked number in fixed mode; onClick prefers it over the field text, which shows
     * the masked form and would fail PhoneValidator.
     */
    private String extraPhone;
    /**
     * Set on every code or next click, and later forwarded by showError, so it is the number of
     * the most recent click.
     */
    private String phoneNumber;
    /**
     * Set in initPhoneNumber before the masked text is written, so the phone watcher skips its
     * digit-only cleanup and keeps the asterisks; it also lets the code button enable without a
     * valid typed number.
     */
    private boolean phoneFixed;

    private static final String forgetPhoneNumberKey = "forget_phone_number";
    private static final String extraPhoneNumberKey = "extra_phone_number";

    /**
     * Editable mode: a non-empty forgetPhone is only a prefill and is still validated on each
     * click.
     */
    public static ForgetPwdFragment newWithForgetPhone(String forgetPhone) {
        Bundle bundle = new Bundle();
        bundle.putString(forgetPhoneNumberKey, forgetPhone);
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Fixed mode: a non-empty phone is shown masked, the field is disabled, and requests use this
     * raw value.
     */
    public static ForgetPwdFragment newWithExtraPhone(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString(extraPhoneNumberKey, phone);
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_forget_pwd, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The new presenter is not kept in a local; the field comes from setPresenter, and start()
        // below relies on it already being assigned.
        new MsgCodePresenter(this, LoginDataRepository.getInstance());
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated in the fragment lifecycle, so every view and
        // watcher exists before the presenter starts and calls back.
        initViews();
    }

    /**
     * Returns null when there are no arguments or the key is absent; callers treat that the same
     * as an empty number.
     */
    private String getExtraPhoneNumber() {
        if (getArguments() != null && getArguments().containsKey(extraPhoneNumberKey)) {
            return getArguments().getString(extraPhoneNumberKey);
        } else {
            return null;
        }
    }

    private String getForgetPhoneNumber() {
        if (getArguments() != null && getArguments().containsKey(forgetPhoneNumberKey)) {
            return getArguments().getString(forgetPhoneNumberKey);
        } else {
            return null;
        }
    }

    private void initViews() {
        phoneEdit = findViewById(R.id.et_phone_number);
        getCodeButton = findViewById(R.id.btn_get_msg_code);
        codeEdit = findViewById(R.id.et_dynamic_pwd);
        submitView = findViewById(R.id.btn_next);
        clearPhoneIcon = findViewById(R.id.iv_clear_phone_number);
        clearCodeIcon = findViewById(R.id.iv_clear_dynamic_pwd);
        titleView = findViewById(R.id.tv_title);

        clearPhoneIcon.setOnClickListener(this);
        clearCodeIcon.setOnClickListener(this);

        getCodeButton.setOnClickListener(this);
        submitView.setOnClickListener(this);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the button when the number is fixed or the trimmed text passes
                // PhoneValidator; && binds tighter than ||, so counting is consulted only in the
                // validator branch.
                getCodeButton.setEnabled(
                        phoneFixed || PhoneValidator.isPhoneNumber(phoneEdit.getText().toString().trim())
                                && !counting);
                if (!phoneFixed) {
                    String str = phoneEdit.getText().toString();
                    String regex = "[^0-9]";
                    Pattern pattern = Pattern.compile(regex);
                    // Strips every non-digit, so pasting "12a 3" yields "123". Writing the cleaned
                    // text back re-enters this watcher, but that pass finds nothing to strip, so
                    // it ends after one extra call.
                    String result = pattern.matcher(str).replaceAll(
                            "").trim();
                    if (!str.equals(result)) {
                        phoneEdit.setText(result);
                        // Moves the cursor to the end, since setText would otherwise reset its
                        // position.
                        phoneEdit.setSelection(result.length());
                        clearPhoneIcon.setVisibility(TextUtils.isEmpty(result) ? View.INVISIBLE : View.VISIBLE);
                    } else {
                        clearPhoneIcon.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-reads the arguments on each edit; in fixed mode this watcher never changes
                // the clear icon.
                if (CharSequenceUtils.isEmpty(getExtraPhoneNumber()))
                    clearPhoneIcon.setVisibility(
                            CharSequenceUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = codeEdit.getText().toString();
                String regex = "[^0-9]";
                Pattern pattern = Pattern.compile(regex);
                // Same digit-only cleanup as the phone field: "4a5" becomes "45".
                String result = pattern.matcher(str).replaceAll("").trim();
                if (!str.equals(result)) {
                    codeEdit.setText(result);
                    codeEdit.setSelection(result.length());
                }
                // Recomputes the code button here too, with counting applied to the whole
                // condition.
                getCodeButton.setEnabled(
                        (phoneFixed || PhoneValidator.isPhoneNumber(phoneEdit.getText().toString().trim()))
                                && !counting);
                // Submitting needs only a non-empty code here; the filters below cap its length.
                submitView.setEnabled(PhoneValidator.isNotEmpty(codeEdit.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearCodeIcon.setVisibility(CharSequenceUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                // Drives setEnableClick from the same non-empty test as setEnabled above.
                submitView.setEnableClick(codeEdit.getText().length() >= 1);
            }
        });

        // Filters act on insertion, before the watcher sees the text: SpaceInputFilter handles
        // spaces and the length cap comes from the login_dynamic_pwd_length resource.
        codeEdit.setFilters(new InputFilter[]{new SpaceInputFilter(),
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.login_dynamic_pwd_length))});

        // Called last so that any text it writes passes through the watchers registered above.
        initPhoneNumber();
    }

    private void initPhoneNumber() {
        String extraPhoneNumber = getExtraPhoneNumber();
        // When both arguments are present, the extra phone wins over the forget phone.
        if (!TextUtils.isEmpty(extraPhoneNumber)) {
            titleView.setText("修改密码");
            // Must precede setMaskedPhone so the phone watcher leaves the masked text untouched.
            phoneFixed = true;
            extraPhone = extraPhoneNumber;
            setMaskedPhone(phoneEdit, extraPhoneNumber);
            phoneEdit.setEnabled(false);
        } else {
            phoneFixed = false;
            String forgetPhoneNumberFromArg = getForgetPhoneNumber();
            if (!StringUtils.isEmpty(forgetPhoneNumberFromArg)) {
                // The prefill runs through the phone watcher, which strips non-digits and updates
                // the code button and clear icon.
                phoneEdit.setText(forgetPhoneNumberFromArg);
            }
            // Focus plus showSoftInput opens the keyboard on the phone field straight away.
            phoneEdit.requestFocus();
            ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(phoneEdit, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Validates the chosen number and only then asks the presenter to send; the countdown
        // starts later, when the presenter calls hideLoading.
        if (v.getId() == R.id.btn_get_msg_code) {
            if (StringUtils.isEmpty(extraPhone)) {
                phoneNumber = phoneEdit.getText().toString().trim();
            } else {//扩展手机号
                phoneNumber = extraPhone;
            }
            if (CharSequenceUtils.isEmpty(phoneNumber)) {
                showToastStringRes(R.string.login_please_input_phone_num);
            } else if (!PhoneValidator.isPhoneNumber(phoneNumber)) {
                showToastStringRes(R.string.login_please_input_right_lenght_phone_number);
            } else {
                presenter.requestCode(phoneNumber);
            }
        }
        if (v.getId() == R.id.btn_next) {
            if (StringUtils.isEmpty(extraPhone)) {
                phoneNumber = phoneEdit.getText().toString().trim();
            } else {//扩展手机号
                phoneNumber = extraPhone;
            }
            String verificationCode = codeEdit.getText().toString().trim();
            // Checks run in order: empty phone, malformed phone, empty code, then
            // PhoneValidator.isNotEmpty. Only when all pass are resetPassword called and the
            // next-step event tracked. An empty phone is reported through onCodeSent, which just
            // shows the message as a toast.
            if (CharSequenceUtils.isEmpty(phoneNumber)) {
                onCodeSent(getString(R.string.login_please_input_phone_num));
            } else if (!PhoneValidator.isPhoneNumber(phoneNumber)) {
                showToastStringRes(R.string.login_please_input_right_lenght_phone_number);
            } else if (CharSequenceUtils.isEmpty(verificationCode)) {
                showToastStringRes(R.string.login_error_please_input_msg_code);
            } else if (!PhoneValidator.isNotEmpty(verificationCode)) {
                showToastStringRes(R.string.login_verification_code_incorrect);
            } else {
                presenter.resetPassword(phoneNumber, verificationCode);
                //埋点记录
                LoginEventTracker.trackNextStep();
            }
        }
        // Clearing re-enters the phone watcher, which hides the clear icon and recomputes the code
        // button.
        if (v.getId() == R.id.iv_clear_phone_number) {
            phoneEdit.setText("");
        }
        if (v.getId() == R.id.iv_clear_dynamic_pwd) {
            codeEdit.setText("");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stopping the timer keeps onTick and onFinish away from a detached fragment; counting is
        // reset so a later attach starts without a countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counting = false;
    }

    @Override
    public boolean isAttached() {
        // Lets the presenter skip view callbacks once the fragment is no longer added.
        return isAdded();
    }

    @Override
    public void setPresenter(ResetPasswordContract.ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        DialogHelper.showToast(mActivity, getString(R.string.login_sending));
    }

    @Override
    public void onFailure() {
        showToastStringRes(R.string.login_send_msg_failed);
    }

    @Override
    public void hideLoading() {
        // Focus moves to the code field and the button is locked for 60 s. Ticks arrive about
        // every second, and integer division shows whole seconds left, so 42 700 ms displays 42.
        codeEdit.requestFocus();
        getCodeButton.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // getString needs the fragment attached, so ticks after detach leave the label
                // alone.
                if (isAdded()) {
                    getCodeButton.setText(
                            getString(R.string.login_wait_next_send_msg_code, String.valueOf(millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // Restores the request label, re-enables the button and clears counting so the
                // watchers may enable it again.
                getCodeButton.setText(R.string.login_bind_phone_get_code);
                getCodeButton.setEnabled(true);
                counting = false;
            }
        };
        countDownTimer.start();
        counting = true;
    }

    @Override
    public void onCodeSent(String msg) {
        showToast(msg);
    }

    @Override
    public void onComplete() {
        showToastStringRes(R.string.login_error_net);
    }

    @Override
    public void onTimeout() {
        // Same attachment guard as onTick, because getString needs a host.
        if (isAdded()) {
            DialogHelper.showToast(mActivity, getString(R.string.login_please_wait));
        }
    }

    @Override
    public void onRetry() {
        // Closes any loading dialog that DialogHelper shows on the host.
        DialogHelper.hideLoading(mActivity);
    }

    /**
     * Passes the entered code and the last phoneNumber from onClick to LoginActivity, then
     * switches to page 6. Under any other host activity the new password is set in SetPwdActivity.
     */
    @Override
    public void showError(String code) {
        if (mActivity instanceof LoginActivity) {
            LoginActivity activity = (LoginActivity) mActivity;
            activity.setVerifyCode(code);
            activity.setPhoneNumber(phoneNumber);
            activity.showPage(6, true, null);
        } else if (mActivity != null) {
            SetPwdActivity.launch(mActivity, phoneNumber, code);
        }
    }

    /**
     * The dialog says the number is not registered and offers to register. Confirming switches
     * LoginActivity to page 1 in dynamic-login mode, carrying the phone; under any other host
     * activity it opens the login page.
     */
    @Override
    public void onSuccess(final String phone) {
        DialogFactory.newSelectDialogBuilder()
                .setTitle("该手机号未注册")
                .setMessage("将为您直接注册账号")
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "取消";
                    }

                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "去注册";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                if (mActivity instanceof LoginActivity) {
                                    LoginActivity activity = (LoginActivity) mActivity;
                                    activity.setLoginType(UserModel.LoginType.DYNAMIC_LOGIN);
                                    activity.showPage(1, true, phone);
                                } else if (mActivity != null) {
                                    LoginActivity.isAttached().forLogin().start(mActivity);
                                }
                            }
                        };
                    }
                })
                .create(mActivity)
                .show();
    }

    /**
     * Masks the fourth to seventh characters: "12345678901" becomes "123****8901". A number of
     * seven characters or fewer is shown unchanged.
     */
    private void setMaskedPhone(TextView tv, String phone) {
        if (phone.length() > 7) {
            tv.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        } else {
            tv.setText(phone);
        }
    }
}
