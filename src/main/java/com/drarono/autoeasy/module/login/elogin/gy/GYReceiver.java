/*
 * Receives the GY SDK callbacks for the init result, errors and the uid, and only logs each under
 * the GYReceiver tag; nothing is stored or passed on.
 */
package com.drarono.autoeasy.module.login.elogin.gy;

import android.content.Context;

import com.ralvadex.news.comm.util.LogUtils;

import com.g.gysdk.GYResponse;
import com.g.gysdk.GyMessageReceiver;

public class GYReceiver extends GyMessageReceiver {
    private static final String TAG = "GYReceiver";

    @Override
    public void onInit(Context context, boolean result) {
        LogUtils.print(TAG, "GYReceiver --> onInit " + result);
    }

    @Override
    public void onError(Context context, GYResponse gyResponse) {
        // Logs the raw message text of the failed SDK response.
        LogUtils.print(TAG, "GYReceiver --> onError " + gyResponse.getMsg());
    }

    @Override
    public void onGyUidReceived(Context context, String gyuid) {
        LogUtils.print(TAG, "GYReceiver --> onGyUidReceived " + gyuid);
    }
}
