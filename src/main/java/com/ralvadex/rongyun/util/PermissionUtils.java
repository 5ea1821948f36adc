package com.ralvadex.rongyun.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.ralvadex.libcommon.tools.ActivityResultHelper;

import io.reactivex.Observable;

/** Asks the user to turn the network on: the system's network settings, back with a result. */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static Observable<Intent> requestPermission(Activity activity) {
        return ActivityResultHelper.startForResult(activity, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
