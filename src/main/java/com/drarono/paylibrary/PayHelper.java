/*
 * Process-wide coordinator for payments. A caller sets the activity and callback, picks a channel
 * with selectPayType, then calls pay with the same type. Channels are created once per type and
 * cached, and each gets the helper's activity and its inner listener. Alipay results return
 * through that listener, while WeChat results arrive through EventBus as PayResponse events on the
 * main thread; both paths end in the PayCallback methods. release drops the callback and activity
 * and empties the cache.
 */
package com.drarono.paylibrary;

import carmodel.presenter.AliPayChannel;
import carmodel.presenter.AliPayResult;
import carmodel.presenter.PayPayload;
import carmodel.presenter.PayResponse;
import carmodel.presenter.WeChatPayChannel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayHelper {
    private static PayHelper instance;
    private BasePay currentPay;
    /**
     * Set when a channel reports start and cleared on finish or by release. pay ignores calls
     * while it is set.
     */
    private boolean payInProgress = false;
    private Activity activity;

    private SparseArray<BasePay> payByType;

    private PayCallback payCallback;

    private PayListener listener = new PayListener() {
        @Override
        public void onPayStart(int payType) {
            payInProgress = true;
            if(payCallback != null) {
                payCallback.onPayStart(payType);
            }
        }

        @Override
        public void onPayFinish(int payType, String result) {
            // Every finish clears the progress flag, but only type 1 results are parsed and
            // dispatched here.
            payInProgress = false;
            // 1: 支付宝支付
            if (payType == 1) {
                dispatchAlipayResult(payType, result);
            }
        }
    };

    public static PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    private PayHelper() {
        payByType = new SparseArray<>();
        // Registering with EventBus lets onEvent receive PayResponse events posted to the default
        // bus.
        EventBus.getDefault().register(this);
    }

    public void setPayCallback(PayCallback callback) {
        payCallback = callback;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResponse response) {
        // 2: 微信支付
        dispatchWxResult(2, response);
    }

    private void dispatchWxResult(int payType, PayResponse response) {
        // onPayResult always fires first, then exactly one of success, cancel or failure chosen by
        // the code. For example, code 1 goes to onPayFailure.
        if (payCallback == null || response == null || response.result == null) return;
        int wxCode = response.result.code;
        Log.d("paylog", "wxCode[" +  wxCode + "]");
        payCallback.onPayResult(payType, response.message);
        switch (wxCode) {
            case 0: // 支付成功
                payCallback.onPaySuccess(payType, response.message);
                break;
            case -2: // 用户取消
                payCallback.onPayCancel(payType);
                break;
            default:
                payCallback.onPayFailure(payType, response.message);
                break;
        }
    }

    private void dispatchAlipayResult(int payType, String result) {
        if(payCallback == null) return;
        payCallback.onPayResult(payType, result);
        AliPayResult aliPayResult = new AliPayResult(result);
        String resultStatus = aliPayResult.getResultStatus();
        if(aliPayResult == null) {
            payCallback.onPayFailure(payType, result);
            return;
        }
        // Only the status string 9000 counts as success. Any other status, including a missing
        // one, goes to onPayFailure with the raw result.
        if (TextUtils.equals(resultStatus, "9000")) {
            payCallback.onPaySuccess(payType, result);
        } else {
            payCallback.onPayFailure(payType, result);
        }
    }

    public void selectPayType(int payType) {
        // An unknown type makes createPay return null, which leaves currentPay null, and pay then
        // rejects the call.
        if (payByType.get(payType) == null) {
            currentPay = createPay(payType);
        } else {
            currentPay = payByType.get(payType);
        }
        if (currentPay != null) {
            // The activity is replaced whenever it differs from the helper's; the listener is filled
            // in only when missing, so a listener already set on the channel is kept.
            if (currentPay.activity != activity) {
                currentPay.setActivity(activity);
            }
            if (currentPay.listener == null) {
                currentPay.setListener(listener);
            }
        }
    }

    private BasePay createPay(int payType) {
        BasePay pay = null;
        switch (payType) {
            case 2: // 微信支付
                pay = new WeChatPayChannel(activity);
                payByType.put(payType, pay);
                break;
            case 1: // 支付宝支付
                pay = new AliPayChannel(activity);
                payByType.put(payType, pay);
            default:
                break;
        }
        return pay;
    }

    public void pay(int payType, PayPayload payLoad) {
        // The checks run in order: activity attached, channel selected, no payment running, and a
        // matching payType. Any failed check returns without paying.
        if (activity == null || (currentPay != null && currentPay.activity == null)) {
            Log.e("Helper", "You shoule call attachActivity() first!");
            return;
        }
        if (currentPay == null) {
            Log.e("Helper", "You shoule call setPayType() second!");
            return;
        }
        if (payInProgress) return;
        if (payType != currentPay.payType) return;
        currentPay.pay(payLoad);
    }

    public void release() {
        setPayCallback(null);
        setActivity(null);
        payInProgress = false;
        if (payByType == null || payByType.size() == 0) return;
        int length = PayType.ALL_TYPES.length;
        // Each channel releases its activity before the cache is cleared, so the next
        // selectPayType builds fresh channels.
        for(int i = 0; i < length; i++) {
            int payType = PayType.ALL_TYPES[i];
            BasePay pay = payByType.get(payType);
            if (pay != null) {
                pay.detachActivity();
            }
        }
        payByType.clear();
    }

}
