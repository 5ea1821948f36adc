/*
 * Downloads the APK at the intent's data URL with the system DownloadManager into the public
 * Downloads folder as drarono.apk, then polls the task's status on the service's worker thread. On
 * success it sends ACTION_DOWNLOAD_BROADCAST locally, with the task id in EXTRA_STATUS; on failure
 * it shows a toast. Any exception is printed and ends the work.
 */
package com.drarono.autofast.update;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.ralvadex.libcommon.tools.ToastUtils;

/**
 * 下载service
 */

public class DownloadService extends IntentService {
    public static final String EXTRA_STATUS = "com.drarono.autofast.Download.STATUS";
    public static final String ACTION_DOWNLOAD_BROADCAST = "com.drarono.autofast.Download.BROADCAST";


    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent leaves the URL empty, and DownloadManager.Request accepts only HTTP or
        // HTTPS URIs, so that case ends in the catch below.
        String url = intent != null ? intent.getDataString() : "";
        try {
            DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "drarono.apk");
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle("示例应用");
            request.setDescription("正在下载");
            request.setMimeType("application/vnd.android.package-archive");
            long mTaskId = downloadmanager.enqueue(request);
            Intent broadcastIntent = new Intent(ACTION_DOWNLOAD_BROADCAST);
            broadcastIntent.putExtra(EXTRA_STATUS,mTaskId);
            boolean isDownloading = true;
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(mTaskId);
            // poll the download status until it succeeds, fails or is removed
            while (isDownloading) {
                // Pending, running and paused statuses match no case, so querying goes on until
                // success, one of the failure codes or a missing row ends it.
                Cursor cursor = downloadmanager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                            isDownloading = false;
                            break;
                        case DownloadManager.STATUS_FAILED:
                        // These raw status codes are handled the same way as STATUS_FAILED.
                        case 1000:
                        case 1001:
                        case 1002:
                        case 1004:
                        case 1005:
                        case 1006:
                        case 1007:
                        case 1008:
                        case 1009:
                            isDownloading = false;
                            ToastUtils.show("下载失败");
                            break;
                    }
                } else {
                    // An absent cursor or an empty result means the download row is gone, so
                    // polling stops with no broadcast and no toast.
                    isDownloading = false;
                }
                // The cursor is closed on every pass so that each query releases its cursor.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
