/*
 * Hosts SetPwdFragment for setting a password, passing it the phone number and token given at
 * launch. The activity stays on the event bus from onCreate to onDestroy, and a login success sets
 * an OK result and closes it.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import bdp.LoginSuccessEvent;
import carmodel.presenter.EventBusHelper;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.fragment.SetPwdFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPwdActivity extends BaseActivity {

    public static void launch(Activity activity, String phoneNum, String token) {
        Intent intent = new Intent(activity, SetPwdActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("token", token);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.registerEventBus(this);
        setContentView(R.layout.login_activity_forget_pwd);
        String phoneNum = "";
        String token = "";
        // getStringExtra returns null for absent keys, so these empty defaults hold only when
        // there is no intent.
        if (getIntent() != null) {
            phoneNum = getIntent().getStringExtra("phoneNum");
            token = getIntent().getStringExtra("token");
        }

        titleStyle().hideNavigation();

        SetPwdFragment fragment = SetPwdFragment.newInstance(phoneNum, token);
        // The fragment goes into the container view of the layout set above, so setContentView
        // must come first.
        addFragment(R.id.container, fragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // An empty OK result signals that login finished to any caller waiting for a result.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregisterEventBus(this);
        super.onDestroy();
    }

}
