/*
 * Shows a translucent login sheet that slides its root view up by 250dp on creation and back down
 * before the activity closes. Taps go to WeixinLoginHelper for WeChat login or for the other-login
 * page (always with the ugc flag set). Close and content taps, showToast, isAttached and a posted
 * LoginCloseEvent all call finish(), which runs the slide-down and only then reaches
 * closeActivity. The event bus registration made in onCreate is dropped in closeActivity and again
 * in onDestroy.
 */
package com.drarono.autoeasy.module.login.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import carmodel.presenter.EventBusHelper;
import carmodel.presenter.LoginEventTracker;
import carmodel.presenter.UserPrefs;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.autoeasy.module.login.LoginCloseEvent;
import com.drarono.autoeasy.module.login.LoginView;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.WeixinLoginHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDialog extends BaseActivity implements View.OnClickListener, LoginView {
    private static final String TAG = LoginDialog.class.getSimpleName();
    private View rootView;
    private View contentView;
    private TextView wechatLoginView;
    private TextView otherLoginView;
    private ImageView closeView;
    private WeixinLoginHelper presenter;

    public static void start(Activity activity) {
        activity.startActivity(createIntent(activity));
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, LoginDialog.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the translucent style is applied when the
        // window is built.
        setTheme(R.style.AppTheme_Translucent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_guide);
        // The transparent background keeps the screen underneath visible around the sliding
        // sheet.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        try {
            // Passing 0, 0 turns off the default enter animation because the slide is done by the
            // ObjectAnimator below; any Throwable here is swallowed so setup continues.
            overridePendingTransition(0, 0);
        } catch (Throwable ignore) {
        }
        EventBusHelper.registerEventBus(this);
        initViews();
    }

    private void initViews() {
        presenter = new WeixinLoginHelper(this);
        rootView = findViewById(R.id.rl_root);
        contentView = findViewById(R.id.rl_content);
        wechatLoginView = (TextView) findViewById(R.id.tv_wechat_login);
        otherLoginView = (TextView) findViewById(R.id.tv_other_login);
        closeView = (ImageView) findViewById(R.id.iv_close);
        wechatLoginView.setOnClickListener(this);
        otherLoginView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        rootView.setOnClickListener(this);

        if (rootView != null) {
            // Moves the root view from its layout position to 250dp above it over 300 ms, which
            // reveals the sheet.
            ObjectAnimator.ofFloat(rootView, "translationY", 0f, -CommonUtils.dpToPxCached(250f)).setDuration(300).start();
        }
    }

    @Override
    public void finish() {
        if(rootView != null) {
            // Runs the opening animation in reverse, from 250dp up back to 0, before the activity
            // is really closed.
            Animator animator = ObjectAnimator.ofFloat(rootView, "translationY", -CommonUtils.dpToPxCached(250f), 0f).setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The real close happens only here or on cancel, so the activity stays on
                    // screen until the slide-down ends.
                    closeActivity();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Closing on cancel too means an interrupted animation still finishes the
                    // activity.
                    closeActivity();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCloseByUser(LoginCloseEvent event) {
        finish();
    }

    private void closeActivity() {
        // The result code is RESULT_OK either way; only a logged-in user (id above zero) gets a
        // non-null, empty data Intent, so callers tell the two cases apart by whether data is
        // null.
        if (UserPrefs.getUserId() > 0) {
            setResult(RESULT_OK, new Intent());
        } else {
            setResult(RESULT_OK);
        }
        // Unregistering before super.finish stops a further LoginCloseEvent from starting another
        // slide-down while the activity is closing.
        EventBusHelper.unregisterEventBus(this);
        super.finish();
        try {
            // Suppresses the system exit animation because the sheet has already slid out.
            overridePendingTransition(0, 0);
        } catch (Throwable ignore) {
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregisterEventBus(this);
        super.onDestroy();
    }

    @Override
    public void isAttached() {
        finish();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showToast(String bindMobile) {
        finish();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v == wechatLoginView) {
            LoginEventTracker.trackGuideWeixinLogin();
            presenter.loginWeixin();
        } else if (v == otherLoginView) {
            LoginEventTracker.trackGuideOtherLogin();
            presenter.openLoginPage(true);
        } else if (v == closeView || v == contentView) {
            showToast(null);
        }
    }
}
