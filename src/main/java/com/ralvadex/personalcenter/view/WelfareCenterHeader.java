/*
 * A header for the welfare centre that inflates the coin layout, binds a coin count view and a
 * sign-in prize view, and forwards sign-in data and state to them. Callers push data through its
 * setters after construction; each setter delegates to one or both child views.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import core.RobCoinPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.model.SignTaskData;

public class WelfareCenterHeader extends FrameLayout {
    /**
     * Returned by ButterKnife.bind; it can clear the two bound child views.
     */
    private Unbinder unbinder;
    @BindView(R2.id.coin_num_view)
    CoinNumView mCoinNumView;
    @BindView(R2.id.sing_prize_view)
    SingPrizeView mSingPrizeView;

    public WelfareCenterHeader(Context context) {
        super(context);
        initView(context);
    }

    public WelfareCenterHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WelfareCenterHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ResourceUtils.inflate(context, R.layout.personcenter_layout_rob_coin, this, true);
        unbinder = ButterKnife.bind(this);
    }

    public void setSignTaskData(SignTaskData signTaskData) {
        // Returns without touching either child when the coin view is not bound.
        if (mCoinNumView == null) {
            return;
        }
        // The coin view receives score, sign count, rules and the expired flag, while the prize
        // view gets the whole task object.
        mCoinNumView.setSignInData(signTaskData.getScore(), signTaskData.getSignedTimes(), signTaskData.getRules(), signTaskData.isScoreExpired());
        mSingPrizeView.setSignTaskData(signTaskData);
    }

    public void setAutoSign(boolean auto) {
        mSingPrizeView.setAutoSign(auto);
    }

    /**
     * Shows the sign button when unsigned is true; setIsSigned drives the same button with the
     * opposite meaning.
     */
    public void setUnsigned(boolean unsigned) {
        mSingPrizeView.setSignButtonVisible(unsigned);
    }

    public void setCoinNum(int coinNum) {
        mCoinNumView.setCoinNum(coinNum);
    }

    public SingPrizeView getSingView() {
        return mSingPrizeView;
    }

    public void setPresenter(RobCoinPresenter presenter) {
        mSingPrizeView.setPresenter(presenter);
    }

    public void setIsSigned(boolean isSigned) {
        // Negated because a signed state hides the sign button.
        mSingPrizeView.setSignButtonVisible(!isSigned);
    }

    public void setSignViewEnable(boolean isSucceedExecuted) {
        mSingPrizeView.setSignViewEnable(isSucceedExecuted);
    }
}
