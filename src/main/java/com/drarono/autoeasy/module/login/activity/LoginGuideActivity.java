/*
 * Full-screen login guide reached through the "user.login" route. onCreate inflates the layout,
 * builds the WeixinLoginHelper, registers on the event bus, binds views and reads the
 * "extra_is_ugc" and "guide" extras; any failure during that setup is treated like a skip. The
 * skip button, the back key, a caught click error and a LoginCloseEvent all call isAttached, which
 * opens the main screen and bumps the guide counter only when the activity was started with
 * "guide" true. showToast is the success path: it returns RESULT_OK with the bound mobile and
 * closes with a slide-down transition.
 */
package com.drarono.autoeasy.module.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import carmodel.presenter.ActivityTransitions;
import carmodel.presenter.ClickThrottle;
import carmodel.presenter.EventBusHelper;
import carmodel.presenter.LoginEventTracker;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.autoeasy.module.login.LoginCloseEvent;
import com.drarono.autoeasy.module.login.LoginView;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.WeixinLoginHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(path = "user.login", name = "登录")
public class LoginGuideActivity extends BaseActivity implements View.OnClickListener, LoginView {
    private static final String TAG = LoginGuideActivity.class.getSimpleName();
    RelativeLayout rootLayout;
    View viewStatusBar;
    private WeixinLoginHelper presenter;
    ImageView jumpView;
    TextView wechatLoginView;
    TextView otherLoginView;
    ImageView logoView;
    boolean isUgc;
    boolean isGuide;
    private static final String EXTRA_BIND_MOBILE = "bind_mobile";

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginGuideActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If any setup step throws, the error is printed and handled like a skip through
        // isAttached(). This activity is then finished.
        try {
            setContentView(R.layout.activity_login_guide);
            setTransparent(true);
            presenter = new WeixinLoginHelper(this);
            EventBusHelper.registerEventBus(this);
            bindViews();
            readIntentExtras();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Read again here because the failure may come before readIntentExtras ran, and
            // isAttached needs isGuide to pick the right exit.
            readIntentExtras();
            isAttached();
            finish();
        }
    }

    private void bindViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        jumpView = (ImageView) findViewById(R.id.iv_jump);
        wechatLoginView = (TextView) findViewById(R.id.tv_wechat_login);
        otherLoginView = (TextView) findViewById(R.id.tv_other_login);
        logoView = (ImageView) findViewById(R.id.iv_logo);
        // The background drawable is set in code rather than from the layout.
        rootLayout.setBackgroundDrawable(CommonUtils.getDrawableSafely(R.drawable.login_guide_bg));
        RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        // Places the logo at 199/812 of the screen height; on a 1624 px tall screen the top margin
        // is 1624 * 199 / 812 = 398 px.
        logoParams.topMargin = (int) (CommonUtils.getScreenHeight() * 199f / 812f);
        logoView.setLayoutParams(logoParams);
        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) otherLoginView.getLayoutParams();
        // Same scaling for the bottom margin: a 1624 px screen gives 1624 * 169 / 812 = 338 px.
        textParams.bottomMargin = (int) (CommonUtils.getScreenHeight() * 169f / 812f);
        otherLoginView.setLayoutParams(textParams);
        jumpView.setOnClickListener(this);
        wechatLoginView.setOnClickListener(this);
        otherLoginView.setOnClickListener(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        // When ClickThrottle.isFastClick reports true, the tap is dropped before any tracking or
        // login call.
        if (ClickThrottle.isFastClick())
            return;
        try {
            int id = v.getId();
            if (id == R.id.iv_jump) {
                LoginEventTracker.trackGuideSkip();
                isAttached();
                finish();
            } else if (id == R.id.tv_wechat_login) {
                LoginEventTracker.trackGuideWeixinLogin();
                presenter.loginWeixin();
            } else if (id == R.id.tv_other_login) {
                LoginEventTracker.trackGuideOtherLogin();
                // The other-login page gets the ugc flag from the launching intent, whereas
                // LoginDialog always passes true.
                presenter.openLoginPage(isUgc);
            }
        } catch (Throwable throwable) {
            // Any error from tracking or the presenter is printed and handled like a skip, so the
            // user is not left on a broken guide.
            throwable.printStackTrace();
            isAttached();
            finish();
        }
    }

    public void closeGuide() {
        // The transition is applied after finishing so that the slide-down replaces the default
        // exit animation.
        super.finish();
        ActivityTransitions.applySlideDownTransition(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCloseByUser(LoginCloseEvent event) {
        // The data Intent is empty, so callers only see RESULT_OK with non-null data; no
        // transition is used on this path.
        setResult(RESULT_OK, new Intent());
        finish();
        isAttached();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters after super.onDestroy, the reverse of the order used in LoginDialog.
        super.onDestroy();
        EventBusHelper.unregisterEventBus(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean status = false;
        // The back key is consumed (returns true), so default back handling never runs; no result
        // is set, so the caller receives the platform default of RESULT_CANCELED unless an earlier
        // result was set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isAttached();
            closeGuide();
            status = true;
        } else {
            status = super.onKeyDown(keyCode, event);
        }
        return status;
    }

    @Override
    public void isAttached() {
        // When the activity was not started as the first-run guide, exits do nothing extra and the
        // previous screen is simply shown again.
        if (isGuide) {
            LoginGuideManager.getInstance().incrementShowCount();
            LoginGuideManager.getInstance().openMain(this);
        }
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
        // bindMobile may be null, in which case the extra is stored as null.
        Intent intent = new Intent().putExtra(EXTRA_BIND_MOBILE, bindMobile);
        setResult(RESULT_OK, intent);
        closeGuide();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        // Missing extras default to false; with a null intent both flags keep their current
        // values, which are false on first use.
        if (intent != null) {
            isUgc = intent.getBooleanExtra("extra_is_ugc", false);
            isGuide = intent.getBooleanExtra("guide", false);
        }
    }
}
