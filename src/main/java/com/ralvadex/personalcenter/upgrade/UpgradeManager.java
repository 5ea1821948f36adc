/*
 * Runs an app upgrade in stages on one shared instance. showUpgrade offers the version in a
 * dialog, and its first button calls download. download checks the right to install packages, then
 * starts DownloadService and registers a receiver for its broadcast. showUpdate or
 * onDownloadFailed ends the run. When the install right is missing, the info is saved and
 * InstallPermissionActivity opens, and upgrade later reloads the saved info and goes through
 * download again. The downloading flag refuses a second download until one of the ending calls
 * clears it.
 */
package com.ralvadex.personalcenter.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ralvadex.libcommon.ContextHolder;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.activity.InstallPermissionActivity;
import com.ralvadex.personalcenter.model.AppUpgradeInfo;
import com.ralvadex.personalcenter.model.UpgradeCounter;
import com.ralvadex.personalcenter.tools.ApkInstallChecker;
import com.ralvadex.personalcenter.widgets.AppUpGradeDialog;

/**
 * The app upgrade: offers a newer version, downloads its package (DownloadService) and hands it to
 * the system installer, asking first for the right to install packages where the system needs it.
 */
public class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    /**
     * Set when a download starts and cleared only by showUpdate or onDownloadFailed.
     */
    private boolean downloading;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    /** Offers the version; "升级" downloads it, "以后再说" (only when not forced) closes the offer. */
    public void showUpgrade(final FragmentActivity activity, final AppUpgradeInfo info) {
        // A blank title falls back to the default heading followed by the version, or the heading
        // alone when the version is null. versionType 2 makes the dialog impossible to cancel.
        AppUpGradeDialog.Builder builder = new AppUpGradeDialog.Builder()
                .setTitle(TextUtils.isEmpty(info.title) ? "发现新版本 " + (info.version == null ? "" : info.version) : info.title)
                .setContent(info.content)
                .setCancelable(info.versionType != 2)
                .setFirstButton(new AppUpGradeDialog.DialogButton() {
                    @Override
                    public String getText() {
                        return "立即升级";
                    }

                    @Override
                    public AppUpGradeDialog.DialogClickListener getClickListener() {
                        return new AppUpGradeDialog.DialogClickListener() {
                            @Override
                            public void onClick(android.app.Dialog dialog) {
                                // The dialog is closed before download, which may open the
                                // permission screen instead.
                                dialog.dismiss();
                                download(activity, info);
                            }
                        };
                    }
                });
        // A forced upgrade gets no second button, leaving upgrading as the only choice.
        if (info.versionType != 2) {
            builder.setSecondButton(new AppUpGradeDialog.DialogButton() {
                @Override
                public String getText() {
                    return "以后再说";
                }

                @Override
                public AppUpGradeDialog.DialogClickListener getClickListener() {
                    return new AppUpGradeDialog.DialogClickListener() {
                        @Override
                        public void onClick(android.app.Dialog dialog) {
                            dialog.dismiss();
                        }
                    };
                }
            });
        }
        builder.build(activity).show();
    }

    /** Starts the download of the saved upgrade (after the install right was granted). */
    public void upgrade(int source) {
        AppUpgradeInfo info = UpgradeCounter.getUpdateInfo();
        // The application context is used because the activity that showed the offer may be gone
        // by the time the right is granted.
        download(ContextHolder.getInstance().getApplicationContext(), info);
    }

    private void download(Context context, AppUpgradeInfo info) {
        // Missing info or an empty URL only shows a toast. This happens, for example, when upgrade
        // runs with nothing saved.
        if (info == null || TextUtils.isEmpty(info.downloadUrl)) {
            ToastUtils.show("暂无可用的新版本");
            return;
        }
        // Without the install right, the info is saved for upgrade to reload, and the permission
        // screen opens in place of the download.
        if (!ApkInstallChecker.canInstall(context)) {
            UpgradeCounter.saveUpdateInfo(info);
            InstallPermissionActivity.start(context);
            return;
        }
        if (downloading) {
            ToastUtils.show("正在下载新版本");
            return;
        }
        // The flag is set before the service starts, so a quick second tap is refused. A new
        // receiver is registered on DownloadService's local broadcast for this download.
        downloading = true;
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(new ApkDownloadReceiver(),
                new IntentFilter(DownloadService.ACTION_DOWNLOAD_BROADCAST));
        // The download URL travels to the service as the intent's data URI.
        Intent intent = new Intent(context, DownloadService.class).setData(Uri.parse(info.downloadUrl));
        context.startService(intent);
        ToastUtils.show("开始下载新版本");
    }

    /** The package is downloaded: the installer opens. */
    public void showUpdate(int source) {
        // Clearing the flag lets a later offer start another download. The installer is then
        // opened from the application context.
        downloading = false;
        ApkInstallChecker.installApk(ContextHolder.getInstance().getApplicationContext());
    }

    public void onDownloadFailed() {
        // Only the flag is cleared, so tapping the upgrade button again can retry the download.
        downloading = false;
    }
}
