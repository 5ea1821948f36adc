/*
 * Contract for asking for runtime permissions with a result callback and for checking whether all
 * given permissions are already held.
 */
package carmodel.presenter;

import android.support.annotation.NonNull;

public interface PermissionRequest {
    /**
     * 请求授权
     *
     * @param permissions      权限列表
     */
    void requestPermissions(@NonNull PermissionCallback permissionCallback, @NonNull String... permissions);

    boolean hasPermissions(@NonNull String... permissions);
}
