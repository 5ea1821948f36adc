/*
 * Headless fragment that issues the system permission request and turns the reply into
 * PermissionResult objects for the callback set by PermissionRequester. askPermissions records how
 * many permissions were asked for. onRequestPermissionsResult later uses that count, re-checks
 * each permission and calls the callback once, with true only when none is denied. Retaining the
 * instance keeps the callback and count across configuration changes while the dialog is open.
 */
package com.ralvadex.libcommon.tools.permission;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class YCPermissionsFragment extends Fragment {
    /**
     * Replies carrying another request code go only to super and never reach the callback.
     */
    private static final int REQUEST_CODE = 42;

    private boolean logEnabled;
    private PermissionRequester.PermissionCallback callback;
    private int requestedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void askPermissions(@NonNull String[] permissions) {
        // Kept for the reply, which can arrive with empty arrays; each new askPermissions
        // overwrites it.
        requestedCount = permissions.length;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            try {
                List<String> deniedFlag = new ArrayList<>();
                PermissionResult[] resultSet = new PermissionResult[permissions.length];
                for (int i = 0, permissionsLength = permissions.length; i < permissionsLength; i++) {
                    String permission = permissions[i];
                    // Grant state is re-read with checkSelfPermission rather than taken from
                    // grantResults. An empty permissions array for an empty request reaches the callback
                    // as all granted with no results; for a non-empty request it is reported as denied.
                    boolean granted = isGranted(permission);
                    // Passed through unchanged so the callback can tell a denial that may be asked
                    // again from one that may not.
                    boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(permissions[i]);
                    resultSet[i] = new PermissionResult(permissions[i], granted, shouldShowRequestPermissionRationale);
                    if (!granted) {
                        deniedFlag.add(permissions[i]);
                    }
                    logDebug("onRequestPermissionsResult  " + permissions[i] + "      result:" + granted +
                            "    shouldShowRequestPermissionRational:" + shouldShowRequestPermissionRationale);
                }
                // One denial is enough: CAMERA granted and RECORD_AUDIO denied gives
                // onResult(false) with both results. With no callback set, the reply is dropped.
                if (deniedFlag.size() > 0 || (permissions.length == 0 && requestedCount > 0)) {
                    if (callback != null) {
                        callback.onResult(false, resultSet);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(true, resultSet);
                    }
                }
            } catch (Exception e) {
                // Exceptions from isGranted or from the callback land here. The user sees a toast
                // and the callback is not called again.
                Toast.makeText(getActivity(), "请检查权限设置", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    boolean isGranted(String permission) {
        // checkSelfPermission needs the host activity, so a detached fragment fails here with a
        // clear message.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            throw new IllegalStateException("This fragment must be attached to an activity.");
        }
        return fragmentActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void setCallback(PermissionRequester.PermissionCallback callback) {
        this.callback = callback;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * Messages use PermissionRequester's tag and are dropped unless setLogEnabled(true) was
     * called.
     */
    void logDebug(String message) {
        if (logEnabled) {
            Log.d(PermissionRequester.TAG, message);
        }
    }
}
