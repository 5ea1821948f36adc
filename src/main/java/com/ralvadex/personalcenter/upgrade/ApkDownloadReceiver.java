/*
 * Handles one broadcast. It checks with ApkInstallUtils whether the package is installed, then
 * unregisters itself from the app-wide LocalBroadcastManager. Only when the check passed does it
 * ask UpgradeManager to show the update with argument 1.
 */
package com.ralvadex.personalcenter.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.ralvadex.libcommon.ContextHolder;
import com.ralvadex.personalcenter.tools.ApkInstallUtils;

public class ApkDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ApkDownloadReceiver", "onReceive ");
        boolean hasInstalled = ApkInstallUtils.isInstalled(context);
        LocalBroadcastManager.getInstance(ContextHolder.getInstance().getApplicationContext()).unregisterReceiver(this);
        if (hasInstalled)
            UpgradeManager.getInstance().showUpdate(1);
    }
}
