// Stand-in for the Lebo cast SDK's PermissionChecker: whether the app holds a permission.
package com.hpplay.sdk.source.permission;

import android.content.Context;

public class PermissionChecker {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }
}
