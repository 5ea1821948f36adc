/*
 * Hosts the forgot-password screen. start packs a phone number and a reset flag into the Intent,
 * and onCreate reads them back to pick which ForgetPwdFragment factory fills the container. While
 * the activity is alive it listens on the event bus for LoginSuccessEvent and then closes itself
 * with RESULT_OK. The event bus registration made in onCreate is undone in onDestroy.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import bdp.ElaginSettings;
import bdp.LoginSuccessEvent;
import carmodel.presenter.EventBusHelper;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.fragment.ForgetPwdFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends BaseActivity {
    /**
     * The extra keys written here must match the ones onCreate reads, and isResetForget is stored
     * under the key "isResetPwd".
     */
    public static void start(Activity activity, String phone, boolean isResetForget){
        Intent intent = new Intent(activity,ForgetPwdActivity.class);
        intent.putExtra("phoneNum",phone);
        intent.putExtra("isResetPwd",isResetForget);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.registerEventBus(this);
        setContentView(R.layout.login_activity_forget_pwd);
        // These defaults stay only when the Intent is null; a missing "phoneNum" extra still makes
        // getStringExtra return null.
        String phoneNum = "";
        boolean isResetPwd = false;
        if (getIntent() != null){
            phoneNum = getIntent().getStringExtra("phoneNum");
            isResetPwd = getIntent().getBooleanExtra("isResetPwd", false);
        }
        // The back button runs the normal back handling first and then calls
        // ElaginSettings.reportBack.
        titleStyle().defaultStyle().setBackClickListener(v -> {
            onBackPressed();
            ElaginSettings.reportBack();
        });
        ForgetPwdFragment fragment;
        // A true flag selects newWithExtraPhone, while false, which is also the default, selects
        // newWithForgetPhone.
        if(isResetPwd){
            fragment = ForgetPwdFragment.newWithExtraPhone(phoneNum);
        }else {
            fragment = ForgetPwdFragment.newWithForgetPhone(phoneNum);
        }
        addFragment(R.id.container, fragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregisterEventBus(this);
        super.onDestroy();
    }
}
