package com.drarono.paylibrary;

/**
 * The outcome of a payment made through PayHelper, by pay type (1 Alipay, 2 WeChat): its start, the
 * SDK's raw result, then success, failure or cancel.
 */
public interface PayCallback {
    void onPayStart(int payType);

    void onPayResult(int payType, String sdkResult);

    void onPaySuccess(int payType, String result);

    void onPayFailure(int payType, String result);

    void onPayCancel(int payType);

    void onPayError(int payType, String message);
}
