/*
 * Base for payment channels. It holds the host activity, the channel's type code and a listener,
 * and reports the start and finish of a payment to that listener through the protected post
 * methods. Subclasses supply the availability check and the pay call.
 */
package com.drarono.paylibrary;

import carmodel.presenter.PayPayload;

import android.app.Activity;
import android.util.Log;

/**
 * 支付方法基础类
 */

public abstract class BasePay {
    protected String tag = "BasePay";
    protected int payType;
    protected Activity activity;
    protected PayListener listener;
    protected boolean available;

    public BasePay(Activity activity) {
        this.activity = activity;
        // isAvailable runs inside this constructor, before subclass fields are initialized, so
        // implementations cannot rely on their own field values.
        available = isAvailable();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void detachActivity() {
        setActivity(null);
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    protected void postPayFinish(String result) {
        Log.d(tag, "postPayFinish result [" + result + "]");
        // Without a listener, the result reaches only the debug log.
        if (listener != null) {
            listener.onPayFinish(payType, result);
        }
    }

    protected void postPayStart() {
        Log.d(tag, "postPayStart");
        if (listener != null) {
            listener.onPayStart(payType);
        }
    }

    /**
     * 判断支付方式是否可用
     * @return 是否可用
     */
    public abstract boolean isAvailable();

    /**
     * 支付
     * @param payLoad 支付参数
     */
    public abstract void pay(PayPayload payLoad);
}
