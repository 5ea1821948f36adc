/*
 * Handles the download-finished broadcast: it starts the APK install through ApkInstaller, then
 * unregisters itself from the app-wide LocalBroadcastManager so later broadcasts no longer reach
 * it.
 */
package com.drarono.autofast.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.ralvadex.libcommon.AppContext;

/**
 * apk下载完成后广播接收并安装
 */

public class ApkDownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ApkDownloadReceiver","onReceive ");
        ApkInstaller.install(context);
        LocalBroadcastManager.getInstance(AppContext.getInstance().getApplicationContext()).unregisterReceiver(this);
    }
}
