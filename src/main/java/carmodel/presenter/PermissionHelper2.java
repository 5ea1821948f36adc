/*
 * Wraps PermissionRequester for an activity or a fragment's host activity. Requests go to it, and
 * its results per permission are reduced to one PermissionCallback call; checks go through
 * PermissionChecker against the stored activity.
 */
package carmodel.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ralvadex.libcommon.tools.permission.PermissionChecker;
import com.ralvadex.libcommon.tools.permission.PermissionRequester;
import com.ralvadex.libcommon.tools.permission.PermissionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求
 */
public class PermissionHelper2 implements PermissionRequest {

    private PermissionRequester permissionHelper;
    protected Activity activity;

    /**
     * The activity must be a FragmentActivity, otherwise the cast throws ClassCastException.
     */
    protected PermissionHelper2(@NonNull Activity activity) {
        this.activity = activity;
        this.permissionHelper = new PermissionRequester((FragmentActivity) activity);
    }

    protected PermissionHelper2(@NonNull Fragment fragment) {
        // Uses the fragment's host activity, so the fragment must be attached to a
        // FragmentActivity when this runs.
        this.activity = fragment.getActivity();
        this.permissionHelper = new PermissionRequester((FragmentActivity) this.activity);
    }

    public static PermissionHelper2 with(@NonNull Activity activity) {
        return new PermissionHelper2(activity);
    }

    public static PermissionHelper2 with(@NonNull Fragment fragment) {
        return new PermissionHelper2(fragment);
    }

    @Override
    public void requestPermissions(@NonNull PermissionCallback permissionCallback, @NonNull String... permissions) {
        requestPermissionsInternal(permissionCallback, permissions);
    }

    private void requestPermissionsInternal(@NonNull final PermissionCallback callback, @NonNull String[] permissions) {
        if (permissionHelper != null) {
            permissionHelper.request(new PermissionRequester.PermissionCallback() {
                @Override
                public void onResult(boolean allResult, PermissionResult... permissionResults) throws Exception {
                    if (callback != null) {
                        List<String> permission = new ArrayList<>();
                        List<String> permissionDeny = new ArrayList<>();
                        for (PermissionResult permissionResult : permissionResults) {
                            permission.add(permissionResult.name);
                            if (!permissionResult.granted) {
                                permissionDeny.add(permissionResult.name);
                            }
                        }
                        // onGranted gets every requested name, onDenied only the refused ones,
                        // each in the order the results arrive.
                        if (allResult) {
                            callback.onGranted(permission);
                        } else {
                            callback.onDenied(permissionDeny);
                        }
                    }
                }
            }, permissions);
        }
    }

    /**
     * Same behaviour as requestPermissions, under a shorter name.
     */
    public void request(@NonNull PermissionCallback permissionCallback, @NonNull String... permissions) {
        requestPermissions(permissionCallback, permissions);
    }

    public boolean hasPermission(@NonNull String permission) {
        return checkPermissions(new String[]{permission});
    }

    @Override
    public boolean hasPermissions(@NonNull String... permissions) {
        return checkPermissions(permissions);
    }

    /**
     * Stops at the first permission not granted; an empty array counts as fully granted and yields
     * true.
     */
    private boolean checkPermissions(@NonNull String[] permissions) {
        boolean hasPermission = true;
        for (String permission : permissions) {
            if (!PermissionChecker.check(activity, permission)) {
                hasPermission = false;
                break;
            }
        }
        return hasPermission;
    }
}
