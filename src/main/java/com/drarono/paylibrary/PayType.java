package com.drarono.paylibrary;

/**
 * The pay types PayHelper knows: 1 Alipay, 2 WeChat.
 */
public final class PayType {
    public static final int ALIPAY = 1;
    public static final int WECHAT = 2;
    public static final int[] ALL_TYPES = {ALIPAY, WECHAT};

    private PayType() {
    }
}
