package com.drarono.autoeasy.wxapi;

import android.app.Activity;

/**
 * Where a WeChat message's extInfo goes when the app is opened from WeChat; without a handler the
 * extInfo is routed as a page URI.
 */
public class WXExtInfoDispatcher {

    public static Handler handler;

    public interface Handler {
        void handleExtInfo(Activity activity, String extInfo);
    }
}
