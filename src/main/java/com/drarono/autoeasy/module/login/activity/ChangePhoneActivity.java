/*
 * Verifies an SMS code sent to the user's current phone number as the first step of changing it.
 * start() passes the number as an extra. onCreate finishes at once if the number is missing;
 * otherwise it shows the masked number, wires the code field and buttons, and then creates the
 * presenter. The presenter is asked to send or check codes and answers through the View2
 * callbacks. For example, startCountDown locks the send button for 60 seconds, and navigateToLogin
 * opens the main screen. The timer is cancelled in onDestroy.
 */
package com.drarono.autoeasy.module.login.activity;

import carmodel.presenter.ActivityTransitions;
import carmodel.presenter.AppResources;
import presenter.ChangePhoneContract;
import carmodel.presenter.ChangePhonePresenter;
import carmodel.presenter.DialogHelper;
import carmodel.presenter.PhoneValidator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.RouterUtils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.widget.LoginTitleView;

/**
 * 更换手机号
 *
 */

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneContract.View2, View.OnClickListener {
    
    /**
     * The intent extra key written by start() and read back by getPhoneNumberExtra.
     */
    private static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    private Button getCodeButton;
    private EditText codeEditText;
    /**
     * Set only by startCountDown, so it stays null until the first code is sent; onDestroy checks
     * for that.
     */
    private CountDownTimer countDownTimer;
    private Button nextButton;
    private ChangePhoneContract.Presenter presenter;
    private ImageView clearCodeIcon;
    private TextView phoneNumberText;
    private LoginTitleView titleView;
    private TextView cantReceiveCodeText;
    
    /**
     * The context is cast to Activity for the transition, so a non-Activity context throws
     * ClassCastException after the activity has already been started.
     */
    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
        context.startActivity(intent);
        ActivityTransitions.applySlideUpTransition((Activity) context);
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_change_phone);
        
        initViews();
    }
    
    private void initViews() {
        titleView = (LoginTitleView) findViewById(R.id.title_view);
        phoneNumberText = (TextView) findViewById(R.id.tv_phone_number);
        codeEditText = (EditText) findViewById(R.id.et_code);
        clearCodeIcon = (ImageView) findViewById(R.id.iv_clear_code);
        getCodeButton = (Button) findViewById(R.id.btn_get_msg_code);
        nextButton = (Button) findViewById(R.id.btn_next);
        cantReceiveCodeText = (TextView) findViewById(R.id.tv_cant_receive_code);
        
        // The back arrow is removed and a close icon goes on the right. Its click calls the
        // overridden finish, so the slide-down plays.
        titleView.setLeftViewImageDrawable(null);
        titleView.setRightViewImageDrawable(AppResources.getInstance().getDrawable(R.drawable.common_ic_back_cross));
        titleView.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        String phoneNumber = getPhoneNumberExtra();
        // A null or empty extra ends the screen. Listeners and the presenter are only set up in
        // the else branch, so nothing else here runs.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToastStringRes(R.string.login_lode_failed);
            finish();
        } else {
            // append keeps any label text already in the view and adds the masked number after it.
            phoneNumberText.append(PhoneValidator.maskPhoneNumber(phoneNumber));
            
            codeEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
                }
                
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    
                }
                
                @Override
                public void afterTextChanged(Editable s) {
                    String code = s.toString();
                    boolean isEmptyCode = TextUtils.isEmpty(code);
                    clearCodeIcon.setVisibility(isEmptyCode ? View.INVISIBLE : View.VISIBLE);
                    nextButton.setEnabled(!isEmptyCode);
                }
            });
            clearCodeIcon.setOnClickListener(this);
            getCodeButton.setOnClickListener(this);
            // Starts disabled because the watcher only fires on later edits.
            nextButton.setEnabled(false);
            nextButton.setOnClickListener(this);
            cantReceiveCodeText.setOnClickListener(this);
            
            // The presenter gets the unmasked number, and onStart runs only after every listener
            // is in place.
            presenter = new ChangePhonePresenter(this, phoneNumber);
            presenter.onStart();
        }
    }
    
    @Nullable
    private String getPhoneNumberExtra() {
        return getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
    }
    
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() and pairs with the slide-up applied in start().
        ActivityTransitions.applySlideDownTransition(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    
    @Override
    public boolean isAttached() {
        return !isFinishing();
    }
    
    @Override
    public void setPresenter(ChangePhoneContract.Presenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void showLoading() {
        DialogHelper.showToast(this, getString(R.string.login_sending));
    }
    
    @Override
    public void showSendMsgFailed() {
        showToastStringRes(R.string.login_send_msg_failed);
    }
    
    @Override
    public void startCountDown() {
        getCodeButton.setEnabled(false);
        // 60,000 ms with a tick each 1,000 ms. Dividing the remaining time by 1000 gives whole
        // seconds, so 42,300 ms left shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Text updates stop once finishing; onFinish has no such check.
                if (!isFinishing()) {
                    getCodeButton.setText(getString(R.string.login_wait_next_send_msg_code, String.valueOf(millisUntilFinished / 1000)));
                }
            }
            
            @Override
            public void onFinish() {
                getCodeButton.setText(R.string.login_bind_phone_get_code);
                getCodeButton.setEnabled(true);
            }
        };
        countDownTimer.start();
    }
    
    @Override
    public void showNetError() {
        showToastStringRes(R.string.login_error_net);
    }
    
    @Override
    public void showProgress() {
        // Skipped while finishing, so no progress toast appears on a closing screen.
        if (isAttached()) {
            DialogHelper.showToast(this, getString(R.string.login_please_wait));
        }
    }
    
    @Override
    public void dismissProgress2() {
        DialogHelper.hideLoading(this);
    }
    
    @Override
    public void showCodeIncorrect() {
        showToastStringRes(R.string.login_verification_code_incorrect);
    }
    
    @Override
    public void navigateToLogin() {
        // Releases LoginActivity's shared instance and opens the main screen from this activity.
        LoginActivity.getInstance()
                .release()
                .openMain(this);
    }
    
    @Override
    public void showLicence() {
        RouterUtils.buildUriRouter("ralvadex.yicheapp://drarono.app/comm.webview?url=http://h5.app.example/htmls/licence.html")
                .go(this);
    }
    
    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but v can match only one view, so only one branch runs per
        // click.
        if (v == clearCodeIcon) {
            codeEditText.setText("");
        }
        if (v == getCodeButton) {
            presenter.sendChangePhoneMsgCode();
        }
        if (v == nextButton) {
            // The code is passed as typed, with no trimming; Next is only enabled when it is
            // non-empty.
            String verificationCode = codeEditText.getText().toString();
            presenter.checkChangePhoneMsgCode(verificationCode);
        }
        if (v == cantReceiveCodeText) {
            // Opens the customer service screen on top of this one; this screen stays open.
            ContactCustomerServiceActivity.start(this);
        }
    }
}
