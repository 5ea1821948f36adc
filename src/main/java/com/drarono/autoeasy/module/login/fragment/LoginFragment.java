/*
 * Drives a login screen in which a presenter calls back into this fragment, and the fragment turns
 * taps and third-party auth results into presenter calls. Android runs onViewCreated before
 * onActivityCreated. So the LoginPresenter is built and refreshed first, and the text watchers and
 * the shared UMShareAPI are set up afterwards. Text typed into the two EditTexts reaches the
 * presenter through onViewClicked. The presenter answers with toasts, a resend countdown, or by
 * handing data to LoginActivity and switching its page. accountLoginMode, codeSending,
 * savedAccount and presetPhone are shared by the mode switches, the watchers and the click
 * handler.
 */
package com.drarono.autoeasy.module.login.fragment;

import carmodel.presenter.DialogHelper;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.LoginEventTracker;
import carmodel.presenter.LoginPresenter;
import carmodel.presenter.ShareApiHelper;
import carmodel.presenter.LoginContract;
import carmodel.presenter.UserPrefs;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.R2;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.widget.PoliceView;
import com.drarono.autoeasy.module.login.widget.SpaceInputFilter;
import com.drarono.autoeasy.module.login.widget.SubmitView;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hosts both the phone-and-code and the account-and-password login on one pair of input fields.
 * accountLoginMode says which one is showing, and showLoading and showAccountLogin switch the fields
 * between them.
 */
public class LoginFragment extends BaseFragment implements LoginContract.ThirdPartyLoginView {

    @BindView(R2.id.tv_title)
    TextView mTitle;

    /**
     * Serves as the phone field or the account-name field; the mode switches swap its hint, input
     * type and filters.
     */
    @BindView(R2.id.et_phone_number)
    EditText mEtPhoneNumber;

    /**
     * Holds the SMS code in phone mode and the password in account mode.
     */
    @BindView(R2.id.et_dynamic_pwd)
    EditText mEtDynamicPwd;

    /**
     * Enabled by the phone-field watcher only when the number is valid and no countdown is
     * running; hideLoading disables it.
     */
    @BindView(R2.id.btn_get_msg_code)
    Button mGetMsgCode;

    @BindView(R2.id.btn_login)
    SubmitView mBtnLogin;

    /**
     * A tapped link in this view is passed to onLoginError, which opens it as a router URI.
     */
    @BindView(R2.id.user_policy)
    PoliceView mUserPolicy;

    @BindView(R2.id.tv_forget_pwd)
    TextView mForgetPwd;


    @BindView(R2.id.tv_change_login)
    TextView mChangeLogin;

    @BindView(R2.id.iv_clear_phone_number)
    ImageView mClearPhoneNumber;

    @BindView(R2.id.iv_clear_dynamic_pwd)
    ImageView mClearDynamicPwd;

    /**
     * Resend countdown created by hideLoading; onDestroy cancels it if one was started.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null until onActivityCreated, so the third-party auth-start methods depend on that
     * having run.
     */
    public UMShareAPI shareApi;
    private LoginContract.ThirdPartyLoginPresenter presenter;
    /**
     * Given to the presenter in onViewCreated, so setLoginType only takes effect if it is called
     * before the view is created.
     */
    private UserModel.LoginType loginType = UserModel.LoginType.DYNAMIC_LOGIN;
    /**
     * Text the phone field held when showLoading cleared it; showAccountLogin puts it back.
     */
    private String savedAccount;
    /**
     * Number that showLoading puts back into the phone field; set by setPresetPhone or by the
     * mode-switch tap in phone mode.
     */
    private String presetPhone;
    /**
     * True while the account and password inputs show; read by the watcher, the switch tap and the
     * login tap.
     */
    private boolean accountLoginMode = false;

    /**
     * Packs both flags into the arguments Bundle; of the two keys, only "extra_is_ugc" is read
     * back here, in isUgc.
     */
    public static LoginFragment newInstance(boolean isUgc, boolean onlyAccountLogin) {
        LoginFragment LoginFragment = new LoginFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_ugc",isUgc);
        bundle.putBoolean("extra_only_yi_che_login",onlyAccountLogin);
        LoginFragment.setArguments(bundle);
        return LoginFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Fills every @BindView field; nothing may touch the views before this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watchers are attached here, after onViewCreated, so the presenter's first refresh
        // runs before any watcher exists.
        bindListeners();

        shareApi = ShareApiHelper.getShareApi(LibCommonConfig.getContext().getApplicationContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The new presenter is not stored here; the presenter field is only assigned in attach, so
        // refresh on the next line needs attach to have run during this construction.
        new LoginPresenter(this, LoginDataRepository.getInstance(), loginType);
        presenter.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share API so a pending third-party authorization can finish;
        // any exception is printed and swallowed.
        try {
            ShareApiHelper.getShareApi(LibCommonConfig.getContext().getApplicationContext()).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared together with the timer so no stale resend lock is left behind.
        codeSending = false;
    }

    public void setLoginType(UserModel.LoginType loginType) {
        this.loginType = loginType;
    }

    public void setPresetPhone(String phone) {
        this.presetPhone = phone;
    }

    private boolean isUgc() {
        Bundle arguments = getArguments();
        // Returns false when the fragment has no arguments Bundle.
        return arguments != null && arguments.getBoolean("extra_is_ugc");
    }

    private void bindListeners() {
        // Only the phone field's watcher gets the code button; the code field's watcher passes
        // none, so it never changes that button.
        mEtPhoneNumber.addTextChangedListener(new InputWatcher(mClearPhoneNumber, mGetMsgCode));
        mEtDynamicPwd.addTextChangedListener(new InputWatcher(mClearDynamicPwd));
        // Policy type 1 is passed through as given; each link click is routed through
        // onLoginError.
        mUserPolicy.setPoliceType(1, new PoliceView.UrlClickListener() {
            @Override
            public void onUrlClick(View view, String url) {
                onLoginError(url);
            }
        });
    }

    @Override
    public boolean isAttached() {
        return isAdded();
    }

    @Override
    public void attach(LoginContract.ThirdPartyLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        accountLoginMode = false;
        mTitle.setText(R.string.quick_loginregistr);
        mChangeLogin.setText(R.string.account_login);
        // Keep the typed account before the field is cleared, so showAccountLogin can restore it when
        // switching back.
        savedAccount = mEtPhoneNumber.getText().toString();
        //修改手机登陆的部分显示状态
        mEtPhoneNumber.setHint(R.string.login_please_input_phone_number);
        mEtPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps the phone number at the length set in resources and runs SpaceInputFilter as well.
        mEtPhoneNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.login_phone_number_length)),
                new SpaceInputFilter()});
        // Clearing after savedAccount was read means switching modes never loses the typed
        // account.
        mEtPhoneNumber.setText("");

        mEtDynamicPwd.setText("");
        mEtDynamicPwd.setHint(R.string.login_please_input_dynamic_pwd);
        mEtDynamicPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtDynamicPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.login_dynamic_pwd_length)), new SpaceInputFilter()});

        mGetMsgCode.setVisibility(View.VISIBLE);
        mForgetPwd.setVisibility(View.GONE);
        mUserPolicy.setVisibility(View.VISIBLE);
        //修改手机登陆的部分显示状态
        if (!TextUtils.isEmpty(presetPhone)) {
            // Posted to the view's queue, so the preset number is set after this method's own
            // setText and filter changes; focus then moves to the code field because the number is
            // already filled.
            mEtPhoneNumber.post(new Runnable() {
                @Override
                public void run() {
                    mEtPhoneNumber.setText(presetPhone);
                    mEtPhoneNumber.requestLayout();
                    mEtDynamicPwd.setFocusable(true);
                    mEtDynamicPwd.requestFocus();
                }
            });
        } else {
            mEtPhoneNumber.setFocusable(true);
            mEtPhoneNumber.requestFocus();
        }
    }

    @Override
    public void showAccountLogin() {
        // Mirrors showLoading but drops the length limit, shows the password field masked, and
        // swaps which helper views are visible.
        accountLoginMode = true;
        //修改账号登陆的部分页面的显示状态
        mTitle.setText(R.string.accoun_password_login);
        mChangeLogin.setText(R.string.quick_loginregistr);

        mEtPhoneNumber.setHint(R.string.login_please_input_username);
        mEtPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        // Unlike phone mode there is no length filter, so account names of any length are allowed.
        mEtPhoneNumber.setFilters(new InputFilter[]{new SpaceInputFilter()});
        // If nothing was typed in phone mode, fall back to the last login name from UserPrefs.
        if (TextUtils.isEmpty(savedAccount)) {
            mEtPhoneNumber.setText(UserPrefs.getDraronoLoginInputName());
        } else {
            mEtPhoneNumber.setText(savedAccount);
        }

        mEtDynamicPwd.setText("");
        mEtDynamicPwd.setHint(R.string.login_please_input_pwd);
        // The password variation masks the input; it only applies together with TYPE_CLASS_TEXT.
        mEtDynamicPwd.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEtDynamicPwd.setFilters(new InputFilter[]{new SpaceInputFilter()});

        mGetMsgCode.setVisibility(View.GONE);
        mForgetPwd.setVisibility(View.VISIBLE);
        mUserPolicy.setVisibility(View.GONE);
        // When an account name is already filled in, the cursor goes straight to the password.
        if (!TextUtils.isEmpty(mEtPhoneNumber.getText().toString())) {
            mEtDynamicPwd.setFocusable(true);
            mEtDynamicPwd.requestFocus();
        }
    }

    /**
     * True from the countdown start until onFinish or onDestroy; afterTextChanged keeps the code
     * button disabled while it is set.
     */
    private boolean codeSending;

    @Override
    public void hideLoading() {
        mEtDynamicPwd.requestFocus();
        mGetMsgCode.setEnabled(false);
        // Runs 60 seconds and ticks every second; the button shows whole seconds left, e.g. 42500
        // ms remaining shows 42 because of integer division.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after the fragment is detached, so the view is only
                // touched while it is added.
                if (isAdded()) {
                    mGetMsgCode.setText(getString(R.string.login_wait_next_send_msg_code, String.valueOf(millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                if (isAdded()) {
                    mGetMsgCode.setText(R.string.login_get_dynamic_pwd);
                    mGetMsgCode.setEnabled(true);
                }
                // Reset even when detached, so a later watcher pass can enable the button again.
                codeSending = false;
            }
        };
        countDownTimer.start();
        codeSending = true;

        // Reports the send-success message through the same toast path as other reasons.
        onCancelWithReason(getString(R.string.login_send_success));
    }

    @Override
    public void onLoginError(String message) {
        // The message is used as a route URI and opened with the current context.
        RouterUtils.buildUriRouter(message).go(getContext());
    }

    /**
     * Like the other page-switching callbacks, this does nothing unless the host is a
     * LoginActivity; page numbers are passed through as given.
     */
    @Override
    public void onAuthStart() {
        if (mActivity instanceof LoginActivity) {
            ((LoginActivity) mActivity).setLoginType(presenter.getLoginType());
            ((LoginActivity) mActivity).showPage(2, true, null);
        }
    }

    @Override
    public void onAuthEnd() {
        if (mActivity instanceof LoginActivity) {
            ((LoginActivity) mActivity).setLoginType(presenter.getLoginType());
            String number = mEtPhoneNumber.getText().toString().trim();
            // Hands a number to the next page only if PhoneValidator accepts the trimmed text;
            // otherwise it passes "".
            String phone = PhoneValidator.isPhoneNumber(number) ? number : "";
            ((LoginActivity) mActivity).showPage(3, true, phone);
        }
    }

    /**
     * One listener serves all three platforms, and onComplete branches on the platform.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only ACTION_GET_PROFILE with non-null data counts as success. Anything else shows the
            // authorization-failure toast.
            if (data != null && action == UMAuthListener.ACTION_GET_PROFILE) {
                // WEIXIN profile data goes to loginWithParams, QQ to bindAccount, SINA to
                // updateProfile; any other platform with profile data leads to no call at all.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    presenter.loginWithParams(data);
                }
                if (platform == SHARE_MEDIA.QQ) {
                    presenter.bindAccount(data);
                }
                if (platform == SHARE_MEDIA.SINA) {
                    presenter.updateProfile(data);
                }
            } else {
                // Covers both a missing data map and any action other than ACTION_GET_PROFILE.
                onAuthTimeout();
            }
        }

        // The loading dialog is hidden before the failure toast, so no spinner remains.
        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            DialogHelper.hideLoading(mActivity);
            onAuthTimeout();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            // A cancel shows its own toast rather than the authorization-failure one.
            DialogHelper.hideLoading(mActivity);
            showToastStringRes(R.string.login_error_authorization_cancel);
        }
    };

    @Override
    public void onWechatAuthStart() {
        LoginEventTracker.trackGuideOtherLoginTap();
        // Authorization is only requested when the app is installed; otherwise a dialog asks the
        // user to install it.
        if (shareApi.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
            shareApi.getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, authListener);
            DialogHelper.showToast(mActivity, getString(R.string.login_dialog_loading_please_wait));
        } else {
            DialogHelper.showDialog(mActivity, getString(R.string.login_error_please_install_wechat));
        }
    }

    @Override
    public void onQqAuthStart() {
        LoginEventTracker.trackGuideOtherLoginHide();
        if (shareApi.isInstall(mActivity, SHARE_MEDIA.QQ)) {
            shareApi.getPlatformInfo(mActivity, SHARE_MEDIA.QQ, authListener);
            DialogHelper.showToast(mActivity, getString(R.string.login_dialog_loading_please_wait));
        } else {
            DialogHelper.showDialog(mActivity, getString(R.string.login_error_please_install_qq));
        }
    }

    @Override
    public void onTokenRefresh() {
        LoginEventTracker.trackGuideOtherLoginShow();
        // The SINA request skips the install check that the WEIXIN and QQ paths make.
        shareApi.getPlatformInfo(mActivity, SHARE_MEDIA.SINA, authListener);
        DialogHelper.showToast(mActivity, getString(R.string.login_dialog_loading_please_wait));
    }

    @Override
    public void onProfileError() {
        // Skipped when the fragment is not added, because getString needs an attached fragment.
        if (isAdded())
            DialogHelper.showToast(mActivity, getString(R.string.login_dialog_loading_please_wait));
    }

    @Override
    public void onTokenRefreshed() {
        DialogHelper.showToast(mActivity);
    }

    @Override
    public void onTokenRefreshFailed() {
        DialogHelper.hideLoading(mActivity);
    }

    @Override
    public void onWeiboAuthStart() {
        showToastStringRes(R.string.login_error_please_input_username);
    }

    @Override
    public void onQqAuthEnd() {
        onCancelWithReason(getString(R.string.login_error_please_input_pwd));
    }

    @Override
    public void onWeiboAuthEnd() {
        showToastStringRes(R.string.login_please_input_phone_num);
    }

    @Override
    public void onWechatAuthEnd() {
        showToastStringRes(R.string.login_please_input_right_lenght_phone_number);
    }

    @Override
    public void onAuthRetry() {
        showToastStringRes(R.string.login_input_dynamic_password);
    }

    @Override
    public void onBindError(String msg) {
        showToast(msg);
    }

    @Override
    public void onAuthTimeout() {
        showToastStringRes(R.string.login_error_authorization_failure);
    }

    /**
     * Each line overwrites toastMsg only when its type matches. Because at most one type matches,
     * that type's message wins, e.g. TECENT_LOGIN yields the failure text formatted with the QQ
     * name. A type not listed toasts "".
     */
    @Override
    public void onLoginTypeSelected(UserModel.LoginType loginType) {
        String toastMsg = "";
        // DRARONO_LOGIN formats the failure text with an empty platform name.
        toastMsg = loginType == UserModel.LoginType.DRARONO_LOGIN ? getString(R.string.login_error_login_failure, "") : toastMsg;
        toastMsg = loginType == UserModel.LoginType.DYNAMIC_LOGIN ? getString(R.string.login_phone_or_code_error) : toastMsg;
        toastMsg = loginType == UserModel.LoginType.TECENT_LOGIN ? getString(R.string.login_error_login_failure, getString(R.string.login_third_qq)) : toastMsg;
        toastMsg = loginType == UserModel.LoginType.WEIXIN_lOGIN ? getString(R.string.login_error_login_failure, getString(R.string.login_third_wechat)) : toastMsg;
        toastMsg = loginType == UserModel.LoginType.XINLANG_LOGIN ? getString(R.string.login_error_login_failure, getString(R.string.login_third_weibo)) : toastMsg;

        onCancelWithReason(toastMsg);
    }

    @Override
    public void onProfileLoaded() {
        showToastStringRes(R.string.login_error_username_or_pwd);
    }

    @Override
    public void onProfileStart() {
    }

    @Override
    public void onAuthReset() {
        showToastStringRes(R.string.login_error_net);
    }

    @Override
    public void onAuthFinish() {
        showToastStringRes(R.string.login_success);
    }

    @Override
    public void onCancelWithReason(String reason) {
        showToast(reason);
    }

    /**
     * The user model and login type are handed to the activity before showPage, so the next page
     * can read them.
     */
    @Override
    public void onBindSuccess(UserModel userModel, UserModel.LoginType loginType) {
        if (mActivity instanceof LoginActivity) {
            ((LoginActivity) mActivity).setUserModel(userModel);
            ((LoginActivity) mActivity).setLoginType(loginType);
            ((LoginActivity) mActivity).showPage(8, true, null);
        }
    }

    /**
     * Same as onBindSuccess, but also passes the openId and opens a different page.
     */
    @Override
    public void onThirdPartyLoginSuccessWithToken(UserModel userModel, UserModel.LoginType loginType, String openId) {
        if (mActivity instanceof LoginActivity) {
            ((LoginActivity) mActivity).setUserModel(userModel);
            ((LoginActivity) mActivity).setLoginType(loginType);
            ((LoginActivity) mActivity).setOpenId(openId);
            ((LoginActivity) mActivity).showPage(9, true, null);
        }
    }

    @Override
    public void onUserLoaded(UserModel user) {
        if (mActivity instanceof LoginActivity) {
            ((LoginActivity) mActivity).setUserModel(user);
            ((LoginActivity) mActivity).showPage(7, true, null);
        }
    }

    @Override
    public void onThirdPartyLoginSuccess(UserModel user, UserModel.LoginType loginType) {
        // Closes the host only when it is a LoginActivity; the user and login type are not used
        // here.
        if (mActivity instanceof LoginActivity) {
            mActivity.finish();
        }
    }

    public UserModel.LoginType getLoginType() {
        // Delegates to the presenter, so this needs attach to have run first.
        return presenter.getLoginType();
    }

    /**
     * Bindings use R2 ids while the body compares against R.id. At most one of the separate if
     * blocks matches a given view.
     */
    @OnClick({R2.id.iv_qqlogin, R2.id.iv_wxlogin, R2.id.iv_wblogin, R2.id.tv_change_login, R2.id.btn_get_msg_code, R2.id.btn_login, R2.id.tv_forget_pwd, R2.id.iv_clear_phone_number, R2.id.iv_clear_dynamic_pwd})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The three third-party icons each call a different presenter method and then log the same
        // tracking event.
        if (id == R.id.iv_qqlogin) {
            presenter.release();
            LoginEventTracker.trackThirdPartyLogin();
        }

        if (id == R.id.iv_wxlogin) {
            presenter.cancelAuth();
            LoginEventTracker.trackThirdPartyLogin();
        }

        if (id == R.id.iv_wblogin) {
            presenter.reset();
            LoginEventTracker.trackThirdPartyLogin();
        }

        if (id == R.id.tv_change_login) {
            // In account mode this calls startAuth. In phone mode the trimmed number is saved in
            // presetPhone before logout, so showLoading can restore it later.
            if (accountLoginMode) {
                presenter.startAuth();
            } else {
                presetPhone = mEtPhoneNumber.getText().toString().trim();
                presenter.logout();
            }
        }

        if (id == R.id.btn_get_msg_code) {
            String number = mEtPhoneNumber.getText().toString();
            presenter.loginWith(number);
        }

        if (id == R.id.btn_login) {
            String number = mEtPhoneNumber.getText().toString();
            String token = mEtDynamicPwd.getText().toString();
            // The auto-login flag follows the current mode and must be set before loginWithToken
            // reads the two fields.
            presenter.setAutoLogin(accountLoginMode);
            presenter.loginWithToken(number, token);

            // Tracked after the login call, using the type the presenter reports at that point.
            LoginEventTracker.trackLoginButton(presenter.getLoginType());
        }

        if (id == R.id.tv_forget_pwd) {
            LoginEventTracker.trackClick("wangjimima");
            // Reuses onAuthEnd, so the next page gets the typed text only if it is a valid phone
            // number.
            onAuthEnd();
        }

        if (id == R.id.iv_clear_phone_number) {
            mEtPhoneNumber.setText("");
        }

        if (id == R.id.iv_clear_dynamic_pwd) {
            mEtDynamicPwd.setText("");
        }
    }

    /**
     * Toggles a clear button for its field and refreshes the enabled state of the code and login
     * buttons.
     */
    private class InputWatcher implements TextWatcher {
        private final ImageView clearButton;
        /**
         * Null for the code-field watcher, which makes afterTextChanged skip the code button.
         */
        private Button codeButton = null;

        public InputWatcher(ImageView clearButton) {
            this.clearButton = clearButton;
        }

        public InputWatcher(ImageView clearButton, Button codeButton) {
            this.clearButton = clearButton;
            this.codeButton = codeButton;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // In phone mode the phone field's contents are checked whichever field this watcher is
            // attached to.
            if (!accountLoginMode) {
                //手机登录：只保留数字
                String strings = mEtPhoneNumber.getText().toString();
                // Removes every non-digit, e.g. "138 12a" becomes "13812".
                String regex = "[^0-9]";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(strings);
                strings = m.replaceAll("").trim();
                // Rewriting the text fires this watcher again. On that pass the text already
                // matches, so the else branch runs and the loop stops.
                if (!strings.equals(mEtPhoneNumber.getText().toString())) {
                    mEtPhoneNumber.setText(strings);
                    // Moves the cursor to the end, since the rewrite would otherwise leave it
                    // misplaced.
                    mEtPhoneNumber.setSelection(strings.length());
                    clearButton.setVisibility(TextUtils.isEmpty(strings) ? View.INVISIBLE : View.VISIBLE);
                } else {
                    // Empty text hides the clear button with INVISIBLE, so the layout keeps its
                    // space.
                    clearButton.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                }
            } else {
                clearButton.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            //设置获取验证码按钮是否可用
            if (codeButton != null) {
                // Both conditions must hold: a number PhoneValidator accepts and no countdown
                // running.
                codeButton.setEnabled(PhoneValidator.isPhoneNumber(mEtPhoneNumber.getText().toString().trim()) && !codeSending);
            }
            //设置登录按钮，是否可用
            String account = mEtPhoneNumber.getText().toString().trim();
            String pwd = mEtDynamicPwd.getText().toString().trim();
            // Both trimmed fields must be non-empty, so a password of only spaces keeps the login
            // button disabled.
            mBtnLogin.setEnableClick(account.length() > 0 && pwd.length() > 0);
        }
    }
}
