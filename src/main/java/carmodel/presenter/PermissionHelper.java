/*
 * Helpers for location permission and location availability. They check and request the fine and
 * coarse location permissions and test whether LocationManager2 holds usable coordinates. They can
 * also send the user to this app's system settings page. showLocationDialog ties the last step to
 * a two-button dialog whose confirm button opens those settings.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;

public class PermissionHelper {

    /**
     * Requested and checked together; holding either one is enough for hasPermission.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};

    /** 是否已有定位权限 */
    public static boolean hasPermission() {
        // Checks against the application context from AppContext, so no caller context is needed.
        Context context = com.ralvadex.libcommon.AppContext.getApplication();
        for (String permission : LOCATION_PERMISSIONS) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(context, permission)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** 请求定位权限 */
    public static void requestPermission(Activity activity) {
        // Request code 0 is what the activity's permission-result callback receives. The call
        // returns before the user answers.
        android.support.v4.app.ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 0);
    }

    //是否已取得非零的经纬度
    public static boolean isLocationValid() {
        boolean valid = false;
        String lat = LocationManager2.getLatitude();
        String lon = LocationManager2.getLongitude();
        // Both strings must be non-empty, parse as doubles and be non-zero. "0" for either one, or
        // text that Double.valueOf rejects, leaves the result false. For example, ("0", "116.4")
        // is invalid.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            try {
                Double latitude = Double.valueOf(lat);
                Double longitude = Double.valueOf(lon);
                if (latitude != 0d && longitude != 0d) {
                    valid = true;
                }
            } catch (Exception e) {

            }
        }
        return valid;
    }

    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // Required because the context may be a non-Activity such as an Application.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above open the app's details screen through a package URI. Older versions
        // target the InstalledAppDetails activity by class name, with the package in an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    public static void showLocationDialog(final Context context) {
        DialogButton cancel = new DialogButton() {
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

        DialogButton open = new DialogButton() {
            @Override
            public String text() {
                return "开启";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        openAppSettings(context);
                        dialog.dismiss();
                    }
                };
            }
        };
        // The context is cast to Activity, so any other Context throws ClassCastException. Cancel
        // only dismisses, while the confirm button opens app settings and then dismisses.
        DialogFactory.newSelectDialogBuilder()
                .setButtons(cancel, open)
                .setMessage("该功能需要开启定位功能")
                .create((Activity)context)
                .show();

    }

}
