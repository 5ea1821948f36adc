/*
 * Shows a virtual prize and collects a phone number and SMS code to claim it, acting as the view
 * side of VirtualPrizePresenter. When the activity is created, the presenter is built and given id
 * and source. showPrize stores the prize, and its gid is later sent with the submit. Requesting a
 * code disables the button and passes the number to the presenter. The other contract methods
 * drive the countdown, the button state and the exit. The single countdown timer is cancelled
 * before a new one starts and when the view is destroyed.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.VirtualPrizeContract;
import common.VirtualPrizePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.activity.ReceiveAwardTipActivity;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.PrizeData;
import carmodel.presenter.PhoneValidator;
import com.sudi.route.annotation.IntentParam;
import carmodel.presenter.ImageLoader;

public class VirtualPrizeFragment extends BasePersonCenterFragment implements VirtualPrizeContract.PrizeView {
    @BindView(R2.id.iv_prize)
    ImageView mIvPrize;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R2.id.et_msg_code)
    EditText mEtMsgCode;
    @BindView(R2.id.tv_get_msg_code)
    TextView mTvGetMsgCode;
    @BindView(R2.id.tv_commit)
    TextView mTvCommit;
    private VirtualPrizePresenter presenter;
    /**
     * The router arguments fill these fields; both stay 0 if nothing sets them before
     * onActivityCreated runs.
     */
    @IntentParam("id")
    int id;
    @IntentParam("source")
    int source;
    private CountDownTimer countDownTimer;
    private PrizeData prize;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, R.layout.personcenter_fragment_virtual_prize, container, false);
    }

    /**
     * The arguments are stored as ints; the injector also accepts them as numeric strings.
     */
    public static Fragment newInstance(int id, int source) {
        Fragment fragment = new VirtualPrizeFragment();
        Bundle args = new Bundle();
        args.putInt("id",id);
        args.putInt("source",source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, after the view is inflated and bound, so the click
        // handlers and showPrize have views to work on.
        presenter = new VirtualPrizePresenter(this);
        presenter.init(id,source);
    }

    @Override
    public void showPrize(PrizeData prize) {
        this.prize = prize;
        ImageLoader.load(prize.getPrizeImage()).radius(ResourceUtils.dp2px(16f))
                .into(mIvPrize);
        mTvName.setText(prize.getPrizeName());
    }

    @OnClick(R2.id.tv_get_msg_code)
    public void onClickGetCode(View view ) {
        String phoneNum = mEtPhoneNum.getText().toString();
        // validatePhone returns true when the number is rejected, so true means stop here.
        if (validatePhone(phoneNum)) return;
        // The button stays disabled until the countdown finishes or the presenter calls
        // setGetCodeEnabled(true), so repeated taps send no further requests.
        mTvGetMsgCode.setEnabled(false);
        presenter.getMsgCode(phoneNum);
    }

    /**
     * Returns true after showing a toast for an empty number or one PhoneValidator refuses; false
     * means the number may be used.
     */
    private boolean validatePhone(String phoneNum) {
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.show(getString(R.string.personcenter_enter_your_phone));
            return true;
        }
        if (!PhoneValidator.isValid(phoneNum)) {
            ToastUtils.show(getString(R.string.personcenter_enter_right_phone));
            return true;
        }
        return false;
    }

    @OnClick(R2.id.tv_commit)
    public void onClickCommit(View view) {
        String phoneNum = mEtPhoneNum.getText().toString();
        String msgCode = mEtMsgCode.getText().toString();
        if (validatePhone(phoneNum)) return;
        // The code is only checked for emptiness; checking its content is left to the presenter.
        if (StringUtils.isEmpty(msgCode)) {
            ToastUtils.show(getString(R.string.personcenter_enter_msg_code));
            return;
        }
        // If showPrize has not run yet, -1 is sent as the gid.
        int gid = prize != null ? prize.getGid() : -1;
        presenter.submit(id,source,gid,phoneNum,msgCode);
    }

    @Override
    public void startCountDown() {
        // The running timer is cancelled first, so two timers never write to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60000 ms and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Text updates are skipped once the fragment is no longer added.
                if (!isAlive()) return;
                // Integer division truncates: 59400 ms left shows 59 and 999 ms shows 0.
                mTvGetMsgCode.setText(String.valueOf(millisUntilFinished/1000) + "秒后重获取");
            }

            @Override
            public void onFinish() {
                // The label and the enabled state are restored together, which ends the lockout
                // that onClickGetCode started.
                if (!isAlive()) return;
                mTvGetMsgCode.setText(R.string.personcenter_get_msg_code);
                mTvGetMsgCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void setGetCodeEnabled(boolean enabled) {
        mTvGetMsgCode.setEnabled(enabled);
    }

    @Override
    public void finishWithTip() {
        // If the fragment has been detached, nothing is started or finished.
        if (getParentActivity() != null && isAdded()) {
            // The tip screen is started before the host activity finishes, using that activity as
            // the context.
            ReceiveAwardTipActivity.start(getParentActivity());
            getParentActivity().finish();
        }
    }

    @Override
    public boolean isAlive() {
        // The timer callbacks use this to avoid touching views once the fragment is removed.
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled and cleared before the view goes away, so no tick runs against
        // the destroyed view; a later startCountDown creates a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
