/*
 * Takes the SMS verification code for a phone number and passes it to ImproveInfoPresenter, along
 * with the third-party login data forwarded in the launch extras. A 60-second countdown keeps the
 * send button disabled after each send and then re-enables it for a resend. The presenter answers
 * through the VerifyView callbacks here. navigateToImprove finishes this screen and opens
 * ImproveInfoActivity, while onAccountRegistered shows a dialog whose bind button asks the
 * presenter to bind the third-party account to the number. The activity is on the event bus from
 * onCreate to onDestroy and closes on login success.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.ActionTracker;
import core.ImproveInfoContract;
import core.ImproveInfoData;
import core.ImproveInfoPresenter;
import com.ralvadex.clues.utils.KeyboardUtils;
import core.LoadingHelper;
import bdp.LoginSuccessEvent;
import carmodel.presenter.EventBusHelper;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.R2;
import com.drarono.autoeasy.module.login.view.VerifyEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证码界面
 */

public class VerifyMsgCodeActivity extends BaseActivity implements View.OnClickListener, ImproveInfoContract.VerifyView {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.et_verify)
    VerifyEditText etVerify;
    @BindView(R2.id.pb_sending)
    View pbSending;
    /**
     * Holds the bind dialog so that dismissDialog can close it; it stays null until showBindDialog
     * runs.
     */
    private Dialog dialog;
    private String openId;
    private int loginType;
    private String thirdName;
    private String avatar;

    /**
     * readIntentExtras reads these extras back under the same keys, and loginType falls back to -1
     * there when absent.
     */
    public static void start(Context context, String phoneNum, int loginType, String openId, String thirdName, String avatar) {
        Intent intent = new Intent(context, VerifyMsgCodeActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("loginType", loginType);
        intent.putExtra("openId", openId);
        intent.putExtra("thirdName", thirdName);
        intent.putExtra("avatar", avatar);
        context.startActivity(intent);
    }

    private ImproveInfoPresenter presenter;
    private String phoneNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.registerEventBus(this);
        setContentView(R.layout.login_activity_verify_msg_code);
        initView();
    }

    private void initView() {
        readIntentExtras();
        presenter = new ImproveInfoPresenter(this);
        ivBack.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        // Runs once the code field reports completion; empty input is ignored.
        etVerify.setInputCompleteListener((editText, text) -> {
            ActionTracker.recordSubmit();
            if (TextUtils.isEmpty(editText.getContent())) {
                return;
            }
            try {
                // The text is stored before parsing, so input that fails to parse still updates
                // verifyCodeText but sends nothing, since the exception is only printed.
                verifyCodeText = editText.getContent();
                // Parsing drops leading zeros, so "0123" becomes 123; this int is what verifyCode
                // and ImproveInfoActivity receive.
                verifyCode = Integer.parseInt(editText.getContent());
                presenter.verifyCode(loginType, phoneNumber, verifyCode);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
        // The countdown starts as soon as the screen opens, so the send button is disabled for the
        // first 60 seconds.
        startCountDown();
    }

    /**
     * With no intent, every field keeps its default: null strings and loginType 0.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        phoneNumber = intent.getStringExtra("phoneNum");
        openId = intent.getStringExtra("openId");
        loginType = intent.getIntExtra("loginType", -1);
        thirdName = intent.getStringExtra("thirdName");
        avatar = intent.getStringExtra("avatar");

        if (TextUtils.isEmpty(phoneNumber)) {
            tvSend.setText(R.string.login_re_send_msg_code);
            tvSend.setEnabled(true);
        }
    }

    private void resendCode() {
        // Without a number there is nowhere to send, so the tap does nothing.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        presenter.requestCode(phoneNumber);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            onBackPressed();
        } else if (v == tvSend) {
            resendCode();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent loginSuccessEvent) {
        finish();
    }

    @Override
    public void finish() {
        // ivBack is passed as the view from which KeyboardUtils hides the keyboard.
        KeyboardUtils.hide(ivBack);
        super.finish();
    }

    @Override
    public void showLoading() {
        pbSending.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbSending.setVisibility(View.INVISIBLE);
    }

    @Override
    public void restartCountdown() {
        startCountDown();
    }

    private CountDownTimer countDownTimer;

    /**
     * Each call builds a new 60-second timer that ticks every second and stores it so onDestroy
     * can cancel it.
     */
    private void startCountDown() {
        tvSend.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isActive()) {
                    return;
                }
                if (tvSend != null) {
                    // Shows whole seconds left by integer division, so 59400 ms displays "59".
                    tvSend.setText(getString(R.string.login_wait_next_send_msg_code2, String.valueOf(millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // isActive guards both timer callbacks, so a finishing activity is not updated.
                if (!isActive()) {
                    return;
                }
                if (tvSend != null) {
                    tvSend.setText(R.string.login_re_send_msg_code);
                    tvSend.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void showError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void navigateToImprove() {
        // This screen finishes before ImproveInfoActivity starts, so going back from there does
        // not return here.
        VerifyMsgCodeActivity.this.finish();
        ImproveInfoActivity.startWithMsgCode(this, phoneNumber, loginType, openId, verifyCode, thirdName, avatar);
    }

    @Override
    public void onAccountRegistered() {
        showBindDialog();
    }

    @Override
    public void dismissDialog() {
        // Does nothing when the bind dialog was never built or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        LoadingHelper.showToast((Context) this, message);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hide(ivBack);
    }

    @Override
    public void showMessageDialog(String title, String message) {
        // A one-button notice; the button declares only its text, "知道了", with no click action of
        // its own here.
        DialogBuilder.create()
                .title(title)
                .message(message)
                .buttons(new DialogItem() {
                    @Override
                    public String text() {
                        return "知道了";
                    }
                })
                .build(VerifyMsgCodeActivity.this)
                .show();
    }

    /**
     * Numeric form of the entered code, set only after a successful parse.
     */
    private int verifyCode;

    /**
     * The code exactly as entered, leading zeros included.
     */
    private String verifyCodeText;

    private void showBindDialog() {
        // Cancel has no click listener. The bind button sends verifyCodeText rather than
        // verifyCode, so leading zeros reach bindAccount. The dialog is kept in the field for
        // dismissDialog.
        dialog = DialogBuilder.create()
                .title("该手机已注册")
                .message("继续绑定第三方账号到手机？")
                .buttons(
                        new DialogItem() {
                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.login_cancel);
                            }
                        },
                        new DialogItem() {
                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.login_bind_phone_btn_bind);
                            }

                            @Override
                            public DialogClickListener clickListener() {//点击绑定
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        presenter.bindAccount(phoneNumber, loginType, openId, verifyCodeText);
                                    }
                                };
                            }
                        })
                .build(VerifyMsgCodeActivity.this);
        dialog.show();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onEvent(ImproveInfoData improveInfoData) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        EventBusHelper.unregisterEventBus(this);
    }
}
