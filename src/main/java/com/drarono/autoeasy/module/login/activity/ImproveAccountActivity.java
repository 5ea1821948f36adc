/*
 * Shows ImproveAccountFragment as a step the user cannot back out of. onBackPressed and the
 * hardware back key are both swallowed, and the title's back button does nothing, so the only ways
 * out are the right-hand skip text or a LoginSuccessEvent. Skipping posts LoginSuccessEvent and
 * finishes, and any LoginSuccessEvent received on the main thread sets RESULT_OK and finishes. The
 * is_elogin extra is copied into ElaginSettings before the layout and fragment are created.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import bdp.ElaginSettings;
import bdp.LoginSuccessEvent;
import carmodel.presenter.EventBusHelper;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.fragment.ImproveAccountFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImproveAccountActivity extends BaseActivity {
    public static void start(Activity activity, boolean isElogin){
        Intent intent = new Intent(activity, ImproveAccountActivity.class);
        intent.putExtra("is_elogin",isElogin);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.registerEventBus(this);
        // This runs before setContentView and addFragment, so ElaginSettings already holds the
        // flag when the fragment is created; a missing extra writes false.
        initELoginState();
        setContentView(R.layout.login_activity_forget_pwd);
        // Because this activity is registered, the LoginSuccessEvent posted here with the main
        // thread mode also reaches onLoginSuccessEvent below, which sets RESULT_OK.
        titleStyle().defaultStyle().setRightText(ResourceUtils.getString(R.string.login_jump)).setRightClickListener(v -> {
            EventBus.getDefault().post(new LoginSuccessEvent());
            finish();
        }).setBackIcon(R.drawable.login_shape_null).setBackClickListener(v -> {});
        ImproveAccountFragment fragment = ImproveAccountFragment.newInstance();
        addFragment(R.id.container, fragment);
    }

    private void initELoginState() {
        if (getIntent() == null) {
            return;
        }
        ElaginSettings.setELogin(getIntent().getBooleanExtra("is_elogin",false));
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregisterEventBus(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // 该页面不允许返回
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for KEYCODE_BACK stops the key from reaching the back handling; every
        // other key falls through to the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
