/*
 * A custom view that shows the user's coin balance and sign-in streak, and a login prompt to
 * logged-out users. Login state and a cached "already shown this month" flag together decide which
 * text views are visible. The flag comes from a timestamp kept in BundleStore. It is written when
 * the coin detail page is opened and re-read when the window's visibility changes, so the fail tip
 * disappears after the user visits that page. Callers push sign-in data through setSignInData and
 * later coin increments through setCoinNum.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.AccountManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.activity.CarCoinActivity;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.MonthUtil;
import com.ralvadex.personalcenter.tools.RuleDialog;

import java.util.List;

public class CoinNumView extends RelativeLayout {

    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_coin_num)
    TextView tvCoinNum;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.tv_coin)
    TextView tvCoin;
    @BindView(R2.id.tv_fail)
    TextView tvFail;

    /**
     * Rules shown by the tip dialog; stays null until setSignInData has been called.
     */
    private List<String> ruleList;
    private boolean failTipEnabled;
    private boolean monthDisplayed;
    /**
     * Base value for setCoinNum increments; set only by setSignInData while logged in.
     */
    private int coinCount;

    public CoinNumView(Context context) {
        super(context);
        initView(context, null);
    }

    public CoinNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CoinNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Binding must come before refreshLoginState, because setLoginState writes to the bound text
     * views and they are null until ButterKnife fills them.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = ResourceUtils.inflate(context, R.layout.personcenter_coin_num_view, this, true);
        ButterKnife.bind(view);
        refreshLoginState();
        updateMonthDisplayed();
    }

    public void refreshLoginState() {
        setLoginState(LoginHelper.isLoggedIn());
    }

    /**
     * refreshLoginState runs first and puts the default tip text in place, which the logged-in
     * branch then overwrites with the streak. The rules and the fail-tip setting are stored even
     * when logged out, so a later tip click or visibility change can use them.
     */
    public void setSignInData(int coin, int cumulativeDays, List<String> ruleList,
            boolean failTipEnabled) {
        refreshLoginState();
        this.ruleList = ruleList;
        this.failTipEnabled = failTipEnabled;
        if (LoginHelper.isLoggedIn()) {
            tvTip.setText("累计签到" + cumulativeDays + "天");
            coinCount = coin;
            String coinStr = ResourceUtils.formatCount(coin);
            tvCoinNum.setText(String.valueOf(coinStr));
            // The fail tip shows only when it is enabled and the page has not been marked this
            // month. For example, failTipEnabled true with monthDisplayed false gives VISIBLE;
            // either condition failing gives GONE.
            tvFail.setVisibility(failTipEnabled && !monthDisplayed ? VISIBLE : GONE);
        }
    }

    public void setCoinNum(int coinNum) {
        // This adds to the last coin count stored, not to the displayed text, which may be
        // formatted or empty.
        coinCount += coinNum;
        // For example, a stored count of 120 and setCoinNum(5) show "125". The text is plain
        // String.valueOf, not formatCount.
        int newNum = coinCount;
        tvCoinNum.setText(String.valueOf(newNum));
    }

    /**
     * The login button and the coin label and number are always shown in opposite states.
     */
    public void setLoginState(boolean login) {
        tvTip.setText(login ? "累计签到天" : "登录领车币");
        tvCoin.setVisibility(login ? VISIBLE : GONE);
        tvCoinNum.setVisibility(login ? VISIBLE : GONE);
        tvLogin.setVisibility(login ? GONE : VISIBLE);
    }

    @OnClick(R2.id.tv_tip)
    public void onClickTip(View view) {
        // The view's context must be an Activity, or the cast throws ClassCastException.
        RuleDialog.getInstance()
                .setTitle("活动规则")
                .setRules(ruleList)
                .setActivity((Activity) getContext())
                .show();
    }

    @OnClick(R2.id.tv_login)
    public void clickLogin(View view) {
        AccountManager.trackLoginClick();
        // The success callback only logs the returned intent; the UI is updated later through
        // refreshLoginState or setSignInData.
        LoginHelper.login((Activity) getContext(), new LoginHelper.UserSessionCallback<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                LogUtil.debug("tag",""+intent);
            }
        });
    }

    @OnClick(R2.id.coin_num_view)
    public void startCarCoin() {
        AccountManager.trackEvent("chebimingxi");
        // Both branches open the coin page and then mark the month, so the fail tip is suppressed
        // whether or not a login was needed first.
        if (LoginHelper.isLoggedIn()) {
            CarCoinActivity.start(getContext());
            markMonthDisplayed();
        } else {
            LoginHelper.requireLogin((Activity) getContext(), new LoginHelper.UserSessionCallback<Intent>() {
                @Override
                public void onSuccess(Intent intent) {
                    CarCoinActivity.start(getContext());
                    markMonthDisplayed();
                }
            });
        }
    }

    public void updateMonthDisplayed() {
        // Defaults to 0 when nothing has been stored yet; MonthUtil decides whether the timestamp
        // falls in the current month.
        long timestamp = BundleStore.getInstance().getLong("curMonthHasDisplayed", 0L);
        monthDisplayed = MonthUtil.isCurrentMonth(timestamp);
    }

    // Stores the time the coin page was opened, so the fail tip stays hidden for the rest of the month.
    public void markMonthDisplayed() {
        // Only the stored timestamp is written here, not monthDisplayed itself; the field catches
        // up on the next window visibility change.
        if (!monthDisplayed) {
            BundleStore bundleStore = BundleStore.getInstance();
            bundleStore.putLong("curMonthHasDisplayed", System.currentTimeMillis());
            bundleStore.apply();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The re-check runs only while logged in and not yet marked, so once monthDisplayed is
        // true the stored value is no longer read. This refreshes the tip after returning from the
        // coin page.
        if (LoginHelper.isLoggedIn() && !monthDisplayed) {
            updateMonthDisplayed();
            tvFail.setVisibility(failTipEnabled && !monthDisplayed ? VISIBLE : GONE);
        }
    }
}
