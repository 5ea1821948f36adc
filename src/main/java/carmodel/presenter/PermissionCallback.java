/*
 * Receives the outcome of a permission request: all requested names on full grant, otherwise only
 * the refused ones.
 */
package carmodel.presenter;

import java.util.List;

public interface PermissionCallback {
    /**
     * 授权成功
     */
    void onGranted(List<String> permissions);

    /**
     * 授权被拒绝
     *
     * @param permissionDenied 被用户拒绝的权限
     */
    void onDenied(List<String> permissionDenied);
}
