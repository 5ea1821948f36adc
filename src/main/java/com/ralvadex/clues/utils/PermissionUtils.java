/*
 * Checks and requests the location permissions, passing PermissionHelper2's result on to the
 * caller's PermissionCallback.
 */
package com.ralvadex.clues.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import carmodel.presenter.PermissionHelper2;

import java.util.List;

/**
 * 定位权限的检查与请求
 */
public class PermissionUtils {

    /**
     * Fine and coarse location, checked and requested together.
     */
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static abstract class PermissionCallback {
        public abstract void onPermissionGranted(List<String> permissionKeys);

        public abstract void onPermissionDenied(List<String> permissionKeys);
    }

    public static boolean hasLocationPermission(Context context) {
        // Returns true as soon as either permission is granted, so coarse location alone counts as
        // having permission.
        for (String permission : LOCATION) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasLocationPermission() {
        // Uses the application context, for callers that have no Activity at hand.
        return hasLocationPermission(com.ralvadex.libcommon.AppContext.getApplication());
    }

    public static void requestLocationPermission(Activity activity, final PermissionCallback callback) {
        // Adapts the result: the granted and denied lists go unchanged to the matching callback
        // method. callback must not be null, because it is called without a check when the result
        // arrives.
        PermissionHelper2.with(activity).request(new carmodel.presenter.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions) {
                callback.onPermissionGranted(permissions);
            }

            @Override
            public void onDenied(List<String> permissionDenied) {
                callback.onPermissionDenied(permissionDenied);
            }
        }, LOCATION);
    }
}
