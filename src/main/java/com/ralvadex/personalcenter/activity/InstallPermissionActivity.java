/*
 * On Android 8.0 and later, asks the user to allow this app to install packages, then installs the
 * upgrade package if permission was granted. onCreate opens the system settings page for this
 * package. Whatever that page returns, onActivityResult checks the permission itself, then either
 * installs and notifies UpgradeManager or shows a failure toast, and closes the screen. On older
 * versions the screen only shows its layout.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.tools.ApkInstallChecker;
import com.ralvadex.personalcenter.upgrade.UpgradeManager;

public class InstallPermissionActivity extends BasePersonalCenterActivity {
    /**
     * Matches the settings result back to this request in onActivityResult.
     */
    private static final int REQUEST_CODE_UNKNOWN_SOURCES = 0xc;

    public static void start(Context context) {
        Intent intent = new Intent(context, InstallPermissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_install_permission);
        // The per-app unknown-sources setting exists only from Android 8.0, so earlier versions
        // stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        isTransactionIdle();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void isTransactionIdle() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_UNKNOWN_SOURCES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UNKNOWN_SOURCES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The permission is checked directly; resultCode is not consulted.
            if (ApkInstallChecker.canInstall(this)) {
                ApkInstallChecker.installApk(this);
                UpgradeManager.getInstance().upgrade(1);
            } else {
                ToastUtils.show("升级失败，请授权未知应用后重试");
            }
        }
        // Finishes after any result, including ones with other request codes.
        finish();
    }
}
