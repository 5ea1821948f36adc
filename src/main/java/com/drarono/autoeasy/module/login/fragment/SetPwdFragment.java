/*
 * Collects a new password for a phone number and token passed in through arguments, and on submit
 * hands all three to the presenter. onViewCreated reads the arguments before onActivityCreated
 * builds SetNewPwdPresenter and calls refresh. That refresh call needs the constructor to have
 * attached the presenter through attach. Presenter callbacks dismiss the host's progress dialog,
 * show toasts or finish the host activity.
 */
package com.drarono.autoeasy.module.login.fragment;

import carmodel.presenter.DialogHelper;
import carmodel.presenter.LoginEventTracker;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.ResetPwdContract;
import carmodel.presenter.SetNewPwdPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.widget.SpaceInputFilter;
import com.drarono.autoeasy.module.login.widget.SubmitView;

/**
 * 设置密码Fragment
 */

public class SetPwdFragment extends BaseFragment implements ResetPwdContract.ResetPwdView, View.OnClickListener {

    /**
     * Filled through attach; refresh is called right after the presenter is built, so that
     * constructor must already have set this field.
     */
    private ResetPwdContract.ResetPwdPresenter presenter;
    private EditText pwdEdit;
    private SubmitView submitView;
    private ImageView clearPwdView;
    /**
     * Both are read from the arguments in onViewCreated and passed unchanged to submit; they stay
     * null if there were no arguments.
     */
    private String token;
    private String phoneNumber;


    /**
     * 创建实例
     */
    public static SetPwdFragment newInstance(String phoneNumber, String token) {
        // These keys must match the ones read in onViewCreated.
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("phoneNumber", phoneNumber);
        SetPwdFragment fragment = new SetPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_set_pwd, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            token = args.getString("token");
            phoneNumber = args.getString("phoneNumber");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        new SetNewPwdPresenter(this, LoginDataRepository.getInstance());
        presenter.refresh();
    }

    private void initViews() {
        pwdEdit = (EditText) findViewById(R.id.et_pwd);
        submitView = (SubmitView) findViewById(R.id.btn_complete);
        clearPwdView = (ImageView) findViewById(R.id.iv_clear_pwd);

        clearPwdView.setOnClickListener(this);
        pwdEdit.requestFocus();
        // Spaces are filtered out and length is capped at 16.
        pwdEdit.setFilters(new InputFilter[]{new SpaceInputFilter(),new InputFilter.LengthFilter(16)});
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearPwdView.setVisibility(TextUtils.isEmpty(s)?View.INVISIBLE:View.VISIBLE);
                // The complete button becomes clickable once hasContent accepts the trimmed text;
                // the full password rule is applied only on click.
                submitView.setEnableClick(PhoneValidator.hasContent(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submitView.setOnClickListener(this);
    }

    @Override
    public boolean isAttached() {
        return isAdded();
    }

    @Override
    public void attach(ResetPwdContract.ResetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setEnabled(boolean enabled) {
        submitView.setEnabled(enabled);
    }

    @Override
    public void showLoading() {
        if (!isAdded()) {
            return;
        }
        // Skipped when detached so the helper never gets a host that is gone.
        DialogHelper.showToast(mActivity);
    }

    @Override
    public void onSuccess() {
        DialogHelper.hideLoading(mActivity);
    }

    @Override
    public void hideLoading() {
        // Ends the host mActivity.
        mActivity.finish();
    }

    /**
     * Each failure and success path casts the host to BPBaseActivity to close the dialog opened in
     * onClick.
     */
    @Override
    public void onFailure() {
        ((BPBaseActivity)getActivity()).dismissDialog();
        showToastStringRes(R.string.login_error_net);
    }

    @Override
    public void showError(String message) {
        ((BPBaseActivity)getActivity()).dismissDialog();
        showToast(message);
    }

    @Override
    public void onRetry() {
        showToastStringRes(R.string.login_reset_pwd_success);
        ((BPBaseActivity)getActivity()).dismissDialog();
        LoginEventTracker.trackClick("wangjimimaxiugaichenggong");
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_complete){
            String password=pwdEdit.getText().toString();
            // An empty or PhoneValidator-rejected password shows the length-limit message and
            // nothing is submitted; otherwise a progress dialog opens before the presenter call
            // and the forgot-password finish is tracked.
            if(TextUtils.isEmpty(password)||!PhoneValidator.isPasswordValid(password)){
                showToastStringRes(R.string.login_password_length_limit);
            } else {
                ((BPBaseActivity)getActivity()).showDialog("提交中...");
                presenter.submit(phoneNumber,password,token);
                LoginEventTracker.trackFinishForgot();
            }
        }
        // Clearing fires the text watcher, which hides the icon and passes the empty text to
        // hasContent.
        if(v.getId()==R.id.iv_clear_pwd){
            pwdEdit.setText("");
        }
    }
}
