/*
 * Collects a mobile number after a third-party sign-in and asks ImproveInfoPresenter to send a
 * verification code to it. Keystrokes in etPhone pass through onPhoneTextChanged, which keeps the
 * text in a spaced 3-4-4 form. updateSubmitState enables the submit view only when the number is
 * complete and the policy box is checked. On submit, the number is normalized and validated, and
 * the presenter then answers through the MobileView callbacks here, ending in goToVerifyMsgCode,
 * which forwards the number and the third-party extras from newIntent. The screen listens on the
 * event bus from initView until finish or onDestroy, and closes itself on login success or
 * give-up.
 */
package com.drarono.autoeasy.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import core.ActionTracker;
import core.GiveUpEvent;
import core.ImproveInfoContract;
import core.ImproveInfoData;
import core.ImproveInfoPresenter;
import com.ralvadex.clues.utils.KeyboardUtils;
import bdp.LoginSuccessEvent;
import carmodel.presenter.EventBusHelper;
import core.PhoneFormatter;
import carmodel.presenter.PhoneValidator;
import core.ResultCallback;

import butterknife.BindView;

import com.ralvadex.libcommon.config.finals.ApiRequest;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.R2;
import com.drarono.autoeasy.module.login.data.LoginDesc;
import com.drarono.autoeasy.module.login.widget.PoliceView;
import com.drarono.autoeasy.module.login.widget.SelectionEditText;
import com.drarono.autoeasy.module.login.widget.SubmitView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第三方登录后补充信息页面
 */
public class ImproveInfoMobileActivity extends BaseActivity implements View.OnClickListener, ImproveInfoContract.MobileView{
    @BindView(R2.id.et_phone)
    SelectionEditText etPhone;
    @BindView(R2.id.tv_user_policy)
    PoliceView policeView;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.view_next)
    SubmitView submitView;
    @BindView(R2.id.tv_tips)
    TextView tvTitleTips;
    /**
     * Starts true, so only the policy checkbox, reported through onPolicyChecked, can turn
     * submission off.
     */
    private boolean policyAccepted = true;

    /**
     * goToVerifyMsgCode reads these four extras back under the same keys, and loginType falls back
     * to -1 there when absent.
     */
    public static Intent newIntent(Context context, int loginType, String openId, String thirdName, String avatar) {
        Intent intent = new Intent(context, ImproveInfoMobileActivity.class);
        intent.putExtra("loginType",loginType);
        intent.putExtra("openId",openId);
        intent.putExtra("thirdName",thirdName);
        intent.putExtra("avatar",avatar);
        return intent;
    }

    private ImproveInfoPresenter presenter;
    /**
     * The normalized number is kept from submit so that goToVerifyMsgCode can pass it on when the
     * presenter calls back.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_third_new);
        // initView must run after the layout is set, because it uses the bound view fields.
        initView();
    }

    private void initView() {
        // Registered here and released in finish, or in onDestroy when the activity is destroyed
        // without finishing.
        EventBusHelper.registerEventBus(this);

        presenter = new ImproveInfoPresenter(this);

        submitView.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Posting defers the keyboard until the field is attached; the isActive check skips it if
        // the activity began finishing in the meantime.
        etPhone.post(() -> {
            if (ImproveInfoMobileActivity.this.isActive())
                KeyboardUtils.show(etPhone);
        });

        policeView.setup(2, new PoliceView.PolicyListener() {
            @Override
            public void onClick(View view, String url) {
                UrlRouter.build(url).go(ImproveInfoMobileActivity.this);
            }

            @Override
            public void onPolicyChecked(boolean accept) {
                // The checkbox feeds the same enable rule as the phone length, so unchecking it
                // disables submit even when the number is valid.
                policyAccepted = accept;
                updateSubmitState();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onPhoneTextChanged(s, count);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Forcing the cursor to the end on every selection change keeps edits at the end of the
        // text, which the append and delete handling in onPhoneTextChanged relies on.
        etPhone.setOnSelectionChangeListener((selStart, selEnd) -> moveCursorToEnd(etPhone));

        // Optional server text for the button and tips. Empty fields, a null body, a finishing
        // activity or a failed request all leave the layout defaults in place.
        ApiRequest.get("loginDesc", LoginDesc.class)
                .subscribe(new ResultCallback() {
                    @Override
                    public void handleSuccess(Object data) {
                        applyLoginDesc((LoginDesc) data);
                    }

                    public void applyLoginDesc(LoginDesc desc) {
                        if (!ImproveInfoMobileActivity.this.isActive()) {
                            return;
                        }
                        if (desc == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(desc.button)) {
                            submitView.setText(desc.button);
                        }
                        if (!TextUtils.isEmpty((desc.text))) {
                            tvTitleTips.setText(desc.text);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Reformats the field as the user types, treating count 1 as a typed character and count 0 as
     * a deletion. Each setText re-enters this method with count equal to the whole new length, so
     * the nested call skips both branches and only refreshes the submit state.
     */
    private void onPhoneTextChanged(CharSequence s, int count) {
        // 13 is 11 digits plus two spaces, so a 14th character is dropped.
        if (s.length() > 13) {
            //限制输入位数为 13，消除空格后11位
            etPhone.setText(s.toString().substring(0, s.length() - 1));
            moveCursorToEnd(etPhone);
            return;
        }
        // Typing the fourth digit of "138" gives "1381", which is rewritten to "138 1". Typing the
        // ninth character after "138 1234" gives "138 12345", which is rewritten to "138 1234 5".
        if (count == 1) {
            //新增字符
            if (s.length() == 4) {
                String head = s.subSequence(0, 3).toString();
                String tail = s.subSequence(3, s.length()).toString();
                etPhone.setText(head + ' ' + tail);
                moveCursorToEnd(etPhone);
            }
            if (s.length() == 9) {
                String head = s.subSequence(0, 8).toString();
                String tail = s.subSequence(8, s.length()).toString();
                etPhone.setText(head + ' ' + tail);
                moveCursorToEnd(etPhone);
            }
        } else if (count == 0) {
            //删除字符
            if (s.length() == 4 || s.length() == 9) {
                // Deleting the digit after a space leaves a trailing space at length 4 or 9, for
                // example "138 1" becomes "138 ". This strips it to "138", so a space never
                // trails.
                etPhone.setText(s.toString().substring(0, s.length() - 1));
                moveCursorToEnd(etPhone);
            }
        }
        updateSubmitState();
    }

    private void updateSubmitState() {
        // The trimmed length must be exactly 13, the full spaced form, for example "138 1234
        // 5678".
        boolean isLenghtRight = etPhone.getText().toString().trim().length() == 13;
        submitView.setEnableClick(isLenghtRight && policyAccepted);
    }

    private void moveCursorToEnd(EditText editText) {
        int length = editText.getText().toString().trim().length();
        editText.setSelection(length); //将光标移至文字末尾
    }

    @Override
    public void onClick(View view) {
        if (view == submitView) {
            submit();
        } else if (view == ivBack) {
            onBackPressed();
        }
    }

    private void submit() { //submit
        ActionTracker.recordClick();
        // The displayed text contains spaces, so it is normalized before validation. An invalid
        // result shows a toast and sends no request.
        phoneNumber = PhoneFormatter.normalize(etPhone.getText().toString());
        if (!PhoneValidator.isValid(phoneNumber)) {
            showToast(R.string.login_please_input_right_lenght_phone_number);
            return;
        }
        presenter.requestCode(phoneNumber);
    }

    @Override
    public void onEvent(ImproveInfoData improveInfoData) {

    }

    @Override
    public void onDone() {

    }

    /**
     * LoginSuccessEvent and GiveUpEvent both close this screen, each delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent loginSuccessEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(GiveUpEvent giveUpEvent) {
        finish();
    }

    /**
     * Hides the keyboard and unregisters statistics here, so every finish path does both.
     */
    @Override
    public void finish() {
        KeyboardUtils.hide(etPhone);
        EventBusHelper.unregisterEventBus(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // finish has already unregistered, so this branch only covers destruction without a finish
        // call, such as a configuration change.
        if (!isFinishing()) {
            EventBusHelper.unregisterEventBus(this);
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // A loading dialog with a "sending code" message, shown while the presenter's request
        // runs.
        showLoadingDialog("验证码发送中...", true);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void goToVerifyMsgCode() {
        // getStringExtra yields null for a missing key, so these empty defaults remain only when
        // there is no intent at all.
        String openId = "";
        String thirdName = "";
        String avatar = "";
        int loginType = -1;
        if (getIntent() != null) {
            loginType = getIntent().getIntExtra("loginType", -1);
            openId = getIntent().getStringExtra("openId");
            thirdName = getIntent().getStringExtra("thirdName");
            avatar = getIntent().getStringExtra("avatar");
        }
        VerifyMsgCodeActivity.start(this, phoneNumber,loginType,openId,thirdName,avatar);
    }

    @Override
    public void showError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public boolean isActive() {
        // The posted keyboard task and the loginDesc callback check this, so they do not touch the
        // UI once finish has been called.
        return !isFinishing();
    }

}
