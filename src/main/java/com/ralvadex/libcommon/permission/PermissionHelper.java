/*
 * Wraps the router's permission helper for an activity or a fragment and records every permission
 * requested through it in one process-wide set. isPermanentlyDenied relies on that record because
 * Android reports no rationale in two cases: before the first request and after "don't ask again".
 * Without the record, the two cases look the same.
 */
package com.ralvadex.libcommon.permission;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.tools.permission.PermissionChecker;

import java.util.HashSet;
import java.util.Set;

import carmodel.presenter.PermissionCallback;
import carmodel.presenter.PermissionHelper2;

/**
 * 页面的权限请求(见 PermissionHelper2),并记住本进程请求过的权限,以识别"不再询问"
 */
public class PermissionHelper extends PermissionHelper2 {

    /**
     * The set is static and never cleared, so it lasts for the process and all helpers share it; a
     * restarted process starts with it empty.
     */
    private static final Set<String> REQUESTED = new HashSet<>();

    private PermissionHelper(@NonNull Activity activity) {
        super(activity);
    }

    private PermissionHelper(@NonNull Fragment fragment) {
        super(fragment);
    }

    public static PermissionHelper with(@NonNull Activity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper with(@NonNull Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    @Override
    public void requestPermissions(@NonNull PermissionCallback permissionCallback, @NonNull String... permissions) {
        for (String permission : permissions) {
            REQUESTED.add(permission);
        }
        super.requestPermissions(permissionCallback, permissions);
    }

    /** 请求过、未授予且系统不再弹出说明的权限,视为选择了"不再询问" */
    public boolean isPermanentlyDenied(String[] permissions) {
        // One matching permission is enough to return true; an empty array returns false.
        for (String permission : permissions) {
            if (REQUESTED.contains(permission) && !PermissionChecker.check(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
