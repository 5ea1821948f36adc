/*
 * Checks whether LocationHelper holds usable coordinates and can ask the user to open this app's
 * system settings page. showLocationPermissionDialog shows a two-button dialog: the confirm button
 * calls openAppSettings and then dismisses, and cancel only dismisses. isLocationEnabled works on
 * its own, reading the stored latitude and longitude strings.
 */
package com.ralvadex.carmodel.utils;

import location.LocationHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;

/**
 * Location permission helper
 */
public class LocationPermissionHelper {

    /**
     * 检查是否已获取到有效的经纬度
     */
    public static boolean isLocationEnabled() {

        String mLatitude = LocationHelper.getLatitude();
        String mLongitude = LocationHelper.getLongitude();
        // Both strings must be non-empty before any parsing is tried.
        if (!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)) {
            try {
                // Unparseable text throws NumberFormatException, which the empty catch swallows,
                // so the method falls through to false.
                Double latitude = Double.valueOf(mLatitude);
                Double longitude = Double.valueOf(mLongitude);
                // An exact zero in either coordinate counts as no location: "0.0" with any
                // longitude gives false.
                if (latitude != 0 && longitude != 0) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // The flag lets a non-Activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // On API 9 and above this opens the application details page for this package.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // Older releases address the settings app's details class directly, passing the
            // package name as an extra.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    public static void showLocationPermissionDialog(Context context) {
        DialogButton mCancelListener = new DialogButton() {
            @Override
            public String text() {
                return "取消";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
            }
        };
        DialogButton mConfirmListener = new DialogButton() {
            @Override
            public String text() {
                return "开启";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Settings is opened before the dialog is dismissed; the captured context
                        // must still be valid when the button is tapped.
                        openAppSettings(context);
                        dialog.dismiss();
                    }
                };
            }
        };
        // The context is cast to Activity, so any other Context throws ClassCastException. Cancel
        // is passed first and confirm second.
        DialogFactory.newSelectDialogBuilder().setButtons(mCancelListener, mConfirmListener).setMessage("该功能需要开启定位功能").create((Activity) context).show();
    }
}
