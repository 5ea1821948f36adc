// Stand-in for Umeng share: the app keys of each platform.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
    }

    /** QQ shares and sign-ins are handed to the QQ app, which needs no key here. */
    public static void setQQZone(String appId, String appKey) {
    }

    /** Weibo shares are handed to the Weibo app, which needs no key here. */
    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    /** The WeChat app id given by setWeixin, or null. */
    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
