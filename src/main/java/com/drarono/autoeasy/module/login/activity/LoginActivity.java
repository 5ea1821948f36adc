/*
 * Hosts every step of the login flow as fragments swapped into one container, with fragmentStatus
 * recording which page is showing. onCreate reads the launching intent, picks the first page, and
 * hands it to showPage. showPage dispatches to a show* method, which sets fragmentStatus, adjusts
 * the title bar, creates or reuses the fragment, and inserts it with a forward or backward
 * animation. The title back button, the back key and onBackPressed all go through handleBack,
 * which maps the current page to its previous page or to finish. finish chooses the activity
 * result and tells LoginGuideManager whether the flow ended with a user or was cancelled. Public
 * setters let other code store the login type, openId, user model, phone number and code that
 * later pages are built from.
 */
package com.drarono.autoeasy.module.login.activity;

import carmodel.presenter.ActivityTransitions;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.LoginEventTracker;
import carmodel.presenter.AccountManager;
import carmodel.presenter.UserPrefs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autoeasy.module.login.LoginCloseEvent;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.UserModel.LoginType;
import com.drarono.autoeasy.module.login.fragment.BindPhoneFragment;
import com.drarono.autoeasy.module.login.fragment.ForgetPwdFragment;
import com.drarono.autoeasy.module.login.fragment.ImproveAccountFragment;
import com.drarono.autoeasy.module.login.fragment.ImproveThirdAccountFragment;
import com.drarono.autoeasy.module.login.fragment.LoginFragment;
import com.drarono.autoeasy.module.login.fragment.RegisterFragment;
import com.drarono.autoeasy.module.login.fragment.SetPwdFragment;
import com.drarono.autoeasy.module.login.widget.LoginTitleView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public class LoginActivity extends BaseActivity {
    public static final String KEY_IS_UGC = "extra_is_ugc";
    public static final String KEY_FRAGMENT_STATUS = "extra_fragment_status";
    public static final String KEY_FROM_SOURCE_PUSH = "extra_from_source_push";
    public static final String KEY_ONLY_OWN_ACCOUNT_LOGIN = "extra_only_yi_che_login";
    public static final String KEY_FROM_SITE_EVENT = "extra_from_site_event";
    public static final String KEY_FROM_BUTTON_EVENT = "extra_from_button_event";
    public static final String KEY_FROM_PAGE = "extra_from_page";

    /**
     * Page codes kept in fragmentStatus and passed to showPage, where any unknown code falls back
     * to the login page. STATUS_EXIT_ROUTE is not a page: finish compares it with the
     * KEY_FROM_SOURCE_PUSH extra.
     */
    public static final int STATUS_REGISTER = 2;
    public static final int STATUS_LOGIN = 1;
    public static final int STATUS_FORGET_PWD = 3;
    public static final int STATUS_SET_PWD = 4;
    public static final int STATUS_IMPROVE_THIRD = 9;
    public static final int STATUS_SET_PWD_AFTER_VERIFY = 6;
    public static final int STATUS_FORGET_PWD_PHONE = 5;
    public static final int STATUS_IMPROVE_ACCOUNT = 7;
    public static final int STATUS_BIND_PHONE_BACK = 8;
    public static final int STATUS_REGISTER_AGAIN = 11;
    public static final int STATUS_IMPROVE_THIRD_INTENT = 10;
    public static final int STATUS_BIND_PHONE_CROSS = 12;
    public static final int STATUS_EXIT_ROUTE = 14;
    /**
     * Filled from the "bindPhone" extra by LoginActivity$$ActivityRouter$$ParamInjector. In
     * onCreate, a value of 1 replaces the requested page with STATUS_BIND_PHONE_BACK.
     */
    @IntentParam("bindPhone")
    int bindPhone;
    private static final String APP_SCHEME_FULL = "vendor-main.example";
    private static final String APP_SCHEME_SHORT = "vendor.example";

    private static final String KEY_TYPE = "type";
    private static final String VALUE_NO = "0";
    private static final String VALUE_YES = "1";
    private static final String KEY_REDIRECT_URL = "redirecturl";
    private static final String PATH_BIND_PHONE = "/user.bindphone";
    private static final String PATH_LOGIN = "/user.login";

    /**
     * The cached page fragments are created on first show. handleBack nulls some of them when
     * leaving their page, so the next visit rebuilds them from the current state.
     */
    private RegisterFragment registerFragment;
    private SetPwdFragment setPwdFragment;
    private ImproveThirdAccountFragment improveThirdAccountFragment;
    private BindPhoneFragment bindPhoneFragment;
    private String fromSiteEvent;
    private ImproveAccountFragment improveAccountFragment;
    private String fromButtonEvent;
    private LoginTitleView titleView;
    private LoginFragment loginFragment;
    private ForgetPwdFragment forgetPwdFragment;
    /**
     * Every show* path sets this before anything else. handleBack, finish and the title back
     * button branch on it, so it must always match the fragment that is showing.
     */
    private int fragmentStatus = STATUS_LOGIN;
    private UserModel model;
    /**
     * finish passes this to setResult only when it ends on STATUS_BIND_PHONE_BACK and the intent
     * carries extras. setResultIntent replaces the whole object.
     */
    private Intent resultIntent = new Intent();
    /**
     * Set through setOpenId or read from the intent by showImproveThirdAccountFromIntent. It is
     * copied into the improve-third and bind-phone fragment arguments.
     */
    private String openId;
    /**
     * Starts as DYNAMIC_LOGIN. isThirdPartyLogin tests it, and it is reapplied to the login and
     * bind-phone fragments on each show.
     */
    private UserModel.LoginType loginType = UserModel.LoginType.DYNAMIC_LOGIN;
    /**
     * Set only by the title back button and the back key. When true, finish calls
     * LoginGuideManager.onCancel instead of posting LoginCloseEvent, even if a local user exists.
     */
    private boolean loginSkipped;
    // Page code of the caller; closing the screen opened from page 1000 counts as a skipped login
    private int fromPage = 1001;

    /**
     * Phone number and verification code handed on to the set-password page.
     */
    private String verifyCode, phoneNumber;

    /**
     * Returns a new builder on each call; this class keeps no reference to it.
     */
    public static LoginLauncher.Builder isAttached() {
        return new LoginLauncher.Builder();
    }

    /**
     * Each of these getters rereads the launching intent and supplies its own default: false for
     * the flags, STATUS_LOGIN for the page, 1001 for the caller page, -1 for the push source and
     * null for the event strings.
     */
    private boolean isUgc() {
        return getIntent().getBooleanExtra(KEY_IS_UGC, false);
    }

    private int getFragmentStatus() {
        return getIntent().getIntExtra(KEY_FRAGMENT_STATUS, STATUS_LOGIN);
    }

    private int getFromPage() {
        return getIntent().getIntExtra(KEY_FROM_PAGE, 1001);
    }

    private boolean isOnlyOwnAccountLogin() {
        return getIntent().getBooleanExtra(KEY_ONLY_OWN_ACCOUNT_LOGIN, false);
    }

    private String getFromSiteEvent() {
        return getIntent().getStringExtra(KEY_FROM_SITE_EVENT);
    }

    private String getFromButtonEvent() {
        return getIntent().getStringExtra(KEY_FROM_BUTTON_EVENT);
    }

    private int getFromSourcePush() {
        return getIntent().getIntExtra(KEY_FROM_SOURCE_PUSH, -1);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("LoginActivity", " ----> onCreate " + System.currentTimeMillis());

        setContentView(R.layout.activity_login_common);
        // titleView must be assigned before showPage runs, because every show* method writes to
        // it.
        titleView = (LoginTitleView) findViewById(R.id.login_title_view);

        titleView.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking depends on the current page, but every branch then falls through to
                // handleBack.
                if (fragmentStatus == STATUS_REGISTER) {
                    LoginEventTracker.trackRegisterBack();
                } else if (fragmentStatus == STATUS_LOGIN) {
                    // Only the login, register-again and bind-phone-cross pages close the screen
                    // in handleBack. Only those pages count as a skipped login when the screen was
                    // opened from page 1000.
                    if (fromPage == 1000) {
                        loginSkipped = true;
                    }
                    // fragmentStatus is STATUS_LOGIN only after showLoginFragment has run, and
                    // that method creates loginFragment, so it is non-null here.
                    LoginType loginType = loginFragment.getLoginType();
                    LoginEventTracker.trackCloseButton(loginType);
                } else if (fragmentStatus == STATUS_FORGET_PWD) {
                    LoginEventTracker.trackForgotBack();
                } else if (fragmentStatus == STATUS_REGISTER_AGAIN) {
                    if (fromPage == 1000) {
                        loginSkipped = true;
                    }
                } else if (fragmentStatus == STATUS_BIND_PHONE_CROSS) {
                    if (fromPage == 1000) {
                        loginSkipped = true;
                    }
                }
                handleBack();
            }
        });


        // The bindPhone extra overrides KEY_FRAGMENT_STATUS. For example, status 2 together with
        // bindPhone 1 opens page 8 (bind phone with back) instead of register.
        fragmentStatus = getFragmentStatus();
        if (bindPhone == 1) {
            fragmentStatus = STATUS_BIND_PHONE_BACK;
        }
        // Both the title button and onKeyDown compare fromPage with 1000, so it is read before any
        // input can arrive.
        fromPage = getFromPage();

        fromSiteEvent = getFromSiteEvent();
        fromButtonEvent = getFromButtonEvent();
        if (getIntent() != null) {
            // The "improve_user" model is used later by the improve-account, improve-third and
            // bind-phone pages.
            model = (UserModel) getIntent().getSerializableExtra("improve_user");
        }
        // pushStack true gives the first page the forward entry path; with no phone number,
        // nothing is preset.
        showPage(fragmentStatus, true, null);

    }


    /**
     * These setters only store values for later show* calls and do not update a fragment that is
     * already visible.
     */
    public void setLoginType(UserModel.LoginType loginType) {
        this.loginType = loginType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserModel(UserModel userModel) {
        this.model = userModel;
    }

    /**
     * pushStack chooses the forward animation (slide in from the right, old page pushed) or the
     * backward one (pop in, old page slides out right). phoneNum is used only by the login and
     * forget-password pages.
     */
    public void showPage(int position, boolean pushStack, String phoneNum) {
        switch (position) {
            case STATUS_LOGIN:
                showLoginFragment(pushStack, phoneNum);
                break;
            case STATUS_REGISTER:
                showRegister(pushStack);
                break;
            case STATUS_FORGET_PWD:
                showForgetPwd(pushStack, phoneNum);
                break;
            case STATUS_SET_PWD:
                showSetPwd(pushStack);
                break;
            case STATUS_FORGET_PWD_PHONE:
                showForgetPwdByPhone(pushStack);
                break;
            case STATUS_SET_PWD_AFTER_VERIFY:
                showSetPwdAfterVerify(pushStack);
                break;
            case STATUS_IMPROVE_ACCOUNT:
                showImproveAccount(pushStack);
                break;
            case STATUS_BIND_PHONE_BACK:
                showBindPhoneWithBack(pushStack);
                break;
            case STATUS_IMPROVE_THIRD:
                showImproveThirdAccount(pushStack);
                break;
            case STATUS_REGISTER_AGAIN:
                showRegisterAgain(pushStack);
                break;
            case STATUS_BIND_PHONE_CROSS:
                showBindPhoneWithCross(pushStack);
                break;
            case STATUS_IMPROVE_THIRD_INTENT:
                showImproveThirdAccountFromIntent(pushStack);
                break;
            default:
                showLoginFragment(pushStack, phoneNum);
                break;
        }
    }

    /**
     * When moving forward, the login page is added to the container rather than swapped in, so the
     * first show uses addFragment. A return from another page replaces the container contents.
     */
    private void showLoginFragment(boolean pushStack, String phoneNum) {
        fragmentStatus = STATUS_LOGIN;
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        titleView.setLeftViewImageDrawable(CommonUtils.getDrawableSafely(R.drawable.common_ic_back));
        // handleBack never nulls loginFragment, so one instance lasts for the activity's life. The
        // login type and preset phone are pushed into it again on every show, null included.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance(isUgc(), isOnlyOwnAccountLogin());
        }
        loginFragment.setLoginType(loginType);
        loginFragment.setPresetPhone(phoneNum);
        if (pushStack) {
            addFragment(R.id.container, loginFragment);
        } else {
            replaceFragmentWithAnimation(R.id.container, loginFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }
    }

    private void showForgetPwd(boolean pushStack, String phoneNum) {
        fragmentStatus = STATUS_FORGET_PWD;
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        titleView.setLeftViewImageDrawable(CommonUtils.getDrawableSafely(R.drawable.common_ic_back));
        // phoneNum takes effect only when the fragment is created. handleBack nulls
        // forgetPwdFragment when leaving this page, so a later visit picks up the new number.
        if (forgetPwdFragment == null) {
            forgetPwdFragment = ForgetPwdFragment.newWithForgetPhone(phoneNum);
        }
        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, forgetPwdFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, forgetPwdFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }
    }

    private void showSetPwd(boolean pushStack) {
        fragmentStatus = STATUS_SET_PWD;
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        // setPhoneNumber and setVerifyCode must run before the first show. A cached instance keeps
        // the values it was built with until handleBack drops it.
        if (setPwdFragment == null) {
            setPwdFragment = SetPwdFragment.newInstance(phoneNumber, verifyCode);
        }
        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, setPwdFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, setPwdFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }
    }

    /**
     * This page shares forgetPwdFragment with showForgetPwd. If that field is already set, the
     * existing instance is shown and the stored mobile number is not applied.
     */
    private void showForgetPwdByPhone(boolean pushStack) {
        fragmentStatus = STATUS_FORGET_PWD_PHONE;
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        if (forgetPwdFragment == null) {
            forgetPwdFragment = ForgetPwdFragment.newWithExtraPhone(UserPrefs.getMobile());
        }
        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, forgetPwdFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, forgetPwdFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }
    }

    /**
     * The fragment is the same as in showSetPwd. Only the page code differs, which makes back
     * return to STATUS_FORGET_PWD_PHONE instead of STATUS_FORGET_PWD.
     */
    private void showSetPwdAfterVerify(boolean pushStack) {
        fragmentStatus = STATUS_SET_PWD_AFTER_VERIFY;
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        if (setPwdFragment == null) {
            setPwdFragment = SetPwdFragment.newInstance(phoneNumber, verifyCode);
        }
        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, setPwdFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, setPwdFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }
    }

    private void showRegister(boolean pushStack) {
        fragmentStatus = STATUS_REGISTER;
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        titleView.setLeftViewImageDrawable(CommonUtils.getDrawableSafely(R.drawable.common_ic_back));
        if (registerFragment == null) {
            registerFragment = RegisterFragment.newInstance();
        }
        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, registerFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, registerFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }
    }

    /**
     * This page shows the same fragment as showRegister and keeps the current left icon. Its
     * different code makes back close the activity instead of returning to login.
     */
    private void showRegisterAgain(boolean pushStack) {
        fragmentStatus = STATUS_REGISTER_AGAIN;
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        if (registerFragment == null) {
            registerFragment = RegisterFragment.newInstance();
        }
        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, registerFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, registerFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }
    }


    private void showImproveThirdAccount(boolean pushStack) {
        fragmentStatus = STATUS_IMPROVE_THIRD;
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        titleView.getLeftImageView().setImageResource(R.drawable.common_ic_back);

        // The arguments are rebuilt on each show from the current model, login type and openId. A
        // reused fragment receives the new values through setArguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("improve_user", model);
        bundle.putSerializable("login_type", loginType);
        bundle.putString("openId", openId);

        if (improveThirdAccountFragment == null) {
            improveThirdAccountFragment = ImproveThirdAccountFragment.newInstance(bundle);
        } else {
            improveThirdAccountFragment.setArguments(bundle);
        }
        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, improveThirdAccountFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, improveThirdAccountFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }

    }

    private void showImproveThirdAccountFromIntent(boolean pushStack) {
        fragmentStatus = STATUS_IMPROVE_THIRD_INTENT;
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        titleView.getLeftImageView().setImageResource(R.drawable.common_ic_back);


        // A missing openId is taken to mean the third-party data has not been handed over yet. In
        // that case openId, login type and model are all loaded from the intent extras.
        if (openId == null) {
            openId = getIntent().getStringExtra("openId");
            loginType = (UserModel.LoginType) getIntent().getSerializableExtra("login_type");
            model = (UserModel) getIntent().getSerializableExtra("improve_user");
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("improve_user", model);
        bundle.putSerializable("login_type", loginType);
        bundle.putString("openId", openId);
        // fragmentStatus was just set to this code, so only model decides. On this second pass
        // openId is overwritten from the intent, while the model and login type are replaced only
        // when the extras have the right type.
        if (model == null && fragmentStatus == STATUS_IMPROVE_THIRD_INTENT) {
            Intent intent = getIntent();
            if (intent != null) {
                Serializable model = intent.getSerializableExtra("improve_user");
                if (model != null && model instanceof UserModel) {
                    this.model = (UserModel) model;
                    bundle.putSerializable("improve_user", this.model);
                }
                openId = intent.getStringExtra("openId");
                bundle.putString("openId", openId);

                Serializable loginType = intent.getSerializableExtra("login_type");
                if (loginType instanceof LoginType) {
                    this.loginType = (LoginType) loginType;
                    bundle.putSerializable("login_type", this.loginType);
                }
            }
        }
        if (improveThirdAccountFragment == null) {
            improveThirdAccountFragment = ImproveThirdAccountFragment.newInstance(bundle);
        } else {
            improveThirdAccountFragment.setArguments(bundle);
        }
        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, improveThirdAccountFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, improveThirdAccountFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }

    }

    private void showImproveAccount(boolean pushStack) {
        fragmentStatus = STATUS_IMPROVE_ACCOUNT;
        // The right text finishes the activity with a success toast. The left icon is hidden, so
        // on this page the title bar has no back action.
        titleView.getRightTextView().setVisibility(View.VISIBLE);
        titleView.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast(R.string.login_success);
                finish();
            }
        });
        titleView.getLeftImageView().setVisibility(View.GONE);
        if (improveAccountFragment == null) {
            improveAccountFragment = ImproveAccountFragment.newInstance();
        }
        // A null model is not forwarded, and the fragment keeps whatever it had before.
        if (model != null) {
            improveAccountFragment.setUserModel(model);
        }
        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, improveAccountFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, improveAccountFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }
    }


    /**
     * The two bind-phone variants differ only in their icon and page code. In handleBack, the back
     * variant returns to login or finishes, but only for third-party logins, while the cross
     * variant always finishes.
     */
    private void showBindPhoneWithBack(boolean pushStack) {
        fragmentStatus = STATUS_BIND_PHONE_BACK;
        titleView.getLeftImageView().setImageResource(R.drawable.common_ic_back);
        showBindPhone(pushStack);
    }

    private void showBindPhoneWithCross(boolean pushStack) {
        fragmentStatus = STATUS_BIND_PHONE_CROSS;
        titleView.getLeftImageView().setImageResource(R.drawable.common_ic_back_cross);
        showBindPhone(pushStack);
    }

    private void showBindPhone(boolean pushStack) {
        titleView.getRightImageView().setVisibility(View.GONE);
        titleView.getRightImageView().setClickable(false);
        // The left button is visible only for the three third-party login types, matching
        // handleBack, which reacts to back on STATUS_BIND_PHONE_BACK only for those types.
        titleView.getLeftImageView().setVisibility(isThirdPartyLogin() ? View.VISIBLE : View.GONE);
        if (bindPhoneFragment == null) {
            // The bundle is built only when the fragment is created. The token, third-party name
            // and openId are added only when a model exists.
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_IS_UGC, isUgc());
            if (model != null) {
                bundle.putString("Authorized-Ticket", model.Token);
                bundle.putString("thirdName", model.ThirdName);
                bundle.putString("openId", openId);
            }
            bindPhoneFragment = BindPhoneFragment.newInstance(bundle);
        }
        bindPhoneFragment.setLoginType(loginType);

        if (pushStack) {
            replaceFragmentWithAnimation(R.id.container, bindPhoneFragment, R.anim.login_slide_right_in, R.anim.login_stack_push);
        } else {
            replaceFragmentWithAnimation(R.id.container, bindPhoneFragment, R.anim.login_stack_pop, R.anim.login_slide_right_out);
        }
    }

    /**
     * Unlike onKeyDown and the title button, this path never marks the login as skipped.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键操作并且能返回
        boolean result = true;
        // Like the title button, the back key marks a page-1000 login as skipped only on the
        // pages where back closes the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (fromPage == 1000 && (fragmentStatus == STATUS_LOGIN
                    || fragmentStatus == STATUS_REGISTER_AGAIN || fragmentStatus == STATUS_BIND_PHONE_CROSS)) {
                loginSkipped = true;
            }
            handleBack();
        } else {
            // Keys other than back keep the default handling and its return value.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void finish() {
        Log.i("LoginActivity", " ----> finish " + System.currentTimeMillis());
        // Here, only the bind-phone-back page hands a result to the caller, and only when
        // setResultIntent has supplied extras.
        if (fragmentStatus == STATUS_BIND_PHONE_BACK) {
            if (resultIntent.getExtras() != null) {
                setResult(Activity.RESULT_OK, resultIntent);
            }
        } else {
            // getFromSourcePush defaults to -1, so only callers that pass STATUS_EXIT_ROUTE in
            // KEY_FROM_SOURCE_PUSH jump to the home page on closing.
            if (getFromSourcePush() == STATUS_EXIT_ROUTE) {
                AccountManager.getInstance().getJumpListener().jumpToHome(this);
            }
        }
        // LoginCloseEvent is posted and the guide released only when a local user exists and the
        // user did not skip. Every other case reports a cancel.
        if (PhoneValidator.hasLocalUser() && !loginSkipped) {
            EventBus.getDefault().post(new LoginCloseEvent());
            LoginGuideManager.getInstance().release();
        } else {
            LoginGuideManager.getInstance().onCancel();
        }
        // The pop transition is applied before super.finish closes the activity.
        ActivityTransitions.applyPopTransition(this);
        super.finish();
    }

    /**
     * The checks are separate ifs, so a status changed by showPage is still tested by the checks
     * below it. Each target page is tested above the check that moves to it, so one press moves
     * one step. If the STATUS_LOGIN check were placed after STATUS_FORGET_PWD, for example, one
     * press would return to login and then finish.
     */
    private void handleBack() {
        CommonUtils.hideKeyboardFromFocus(LoginActivity.this);
        if (fragmentStatus == STATUS_LOGIN) {
            finish();
        }
        if (fragmentStatus == STATUS_FORGET_PWD) {
            showPage(STATUS_LOGIN, false, null);
            forgetPwdFragment = null;
        }
        if (fragmentStatus == STATUS_SET_PWD) {
            showPage(STATUS_FORGET_PWD, false, null);
            setPwdFragment = null;
        }
        if (fragmentStatus == STATUS_REGISTER) {
            showPage(STATUS_LOGIN, false, null);
            registerFragment = null;
        }
        if (fragmentStatus == STATUS_REGISTER_AGAIN || fragmentStatus == STATUS_BIND_PHONE_CROSS) {
            finish();
        }
        // The model is cleared with the fragment, so a later improve-third page does not reuse the
        // previous third-party user.
        if (fragmentStatus == STATUS_IMPROVE_THIRD) {
            showPage(STATUS_LOGIN, false, null);
            model = null;
            improveThirdAccountFragment = null;
        }
        // For non-third-party login types this page ignores back entirely. With a model the user
        // returns to login; without one the activity closes.
        if (fragmentStatus == STATUS_BIND_PHONE_BACK && isThirdPartyLogin()) {
            if (model != null) {
                showPage(STATUS_LOGIN, false, null);
            } else {
                finish();
            }
            // Dropping the fragment makes the next bind-phone page rebuild its bundle from the
            // current model and openId.
            bindPhoneFragment = null;
        }
        if (fragmentStatus == STATUS_IMPROVE_THIRD_INTENT) {
            finish();
        }
        if (fragmentStatus == STATUS_FORGET_PWD_PHONE) {
            finish();
        }
        // setPwdFragment is dropped here, so a later set-password page is built with the current
        // phone number and code.
        if (fragmentStatus == STATUS_SET_PWD_AFTER_VERIFY) {
            showPage(STATUS_FORGET_PWD_PHONE, false, null);
            setPwdFragment = null;
        }
    }

    /**
     * Exactly three login types count as third-party here. Every other type, including the default
     * DYNAMIC_LOGIN, returns false.
     */
    private boolean isThirdPartyLogin() {
        return loginType == LoginType.XINLANG_LOGIN ||
                loginType == LoginType.WEIXIN_lOGIN ||
                loginType == LoginType.TECENT_LOGIN;
    }

    public void setResultIntent(Intent intent) {
        resultIntent = intent;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // override onConfigurationChanged to disallow landscape
        final Configuration portraitConfig = new Configuration(newConfig);
        // The passed config is rewritten in place, so super and anything after it see portrait
        // whatever the device reports.
        portraitConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
        newConfig.setTo(portraitConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * verifyCode and phoneNumber are read only when a SetPwdFragment is created.
     */
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
