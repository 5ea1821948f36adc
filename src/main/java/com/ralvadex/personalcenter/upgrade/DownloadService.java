/*
 * Downloads an APK from the URL in the start intent through the system DownloadManager, then polls
 * the download's status on the IntentService worker thread. On success it sends a local broadcast
 * carrying the download id under EXTRA_STATUS. On a failure status, a missing status row or any
 * thrown error it calls UpgradeManager.onDownloadFailed, and the failure-status path also shows a
 * toast.
 */
package com.ralvadex.personalcenter.upgrade;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.ralvadex.libcommon.tools.ToastUtils;

/**
 * 使用系统 DownloadManager 下载 apk
 */
public class DownloadService extends IntentService {

    //下载完成广播
    public static final String ACTION_DOWNLOAD_BROADCAST = "com.ralvadex.app.Download.BROADCAST";
    //广播中携带的下载任务 id
    public static final String EXTRA_STATUS = "com.ralvadex.app.Download.STATUS";


    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // With a null intent the URL stays empty. The Request constructor rejects anything that is
        // not http or https, and the catch below reports that as a failed download.
        String url = "";
        if (intent != null) {
            url = intent.getDataString();
        }

        try {
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The file is saved under the same fixed name in the public Downloads directory on
            // every download.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "drarono.apk");
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle("示例应用");
            request.setDescription("正在下载");
            request.setMimeType("application/vnd.android.package-archive");

            // The id returned by enqueue is both the filter for the status query and the value
            // sent in the success broadcast.
            long downloadId = downloadManager.enqueue(request);
            Intent intentStatus = new Intent(ACTION_DOWNLOAD_BROADCAST);
            intentStatus.putExtra(EXTRA_STATUS, downloadId);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor;
            boolean isDownloading = true;
            // Polling runs on the IntentService worker thread, so onHandleIntent returns only
            // after the loop has seen a final status.
            while (isDownloading) {
                cursor = downloadManager.query(query);
                // No row for the id, for example after the download was removed, counts as a
                // failure and ends the loop.
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnIndex);
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                        case DownloadManager.STATUS_PENDING:
                        case DownloadManager.STATUS_RUNNING:
                            // These statuses are not final, so the loop queries again.
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL: {
                            isDownloading = false;
                            LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intentStatus);
                            break;
                        }
                        // Any of these values ends the loop with a toast and a call to
                        // onDownloadFailed.
                        case DownloadManager.STATUS_FAILED:
                        case DownloadManager.ERROR_UNKNOWN:
                        case DownloadManager.ERROR_FILE_ERROR:
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        case DownloadManager.ERROR_CANNOT_RESUME:
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS: {
                            isDownloading = false;
                            ToastUtils.show("下载失败");
                            UpgradeManager.getInstance().onDownloadFailed();
                            break;
                        }
                        // Any other value also keeps the loop running.
                        default:
                    }
                } else {
                    isDownloading = false;
                    UpgradeManager.getInstance().onDownloadFailed();
                }
                // Each pass opens a new cursor, so each one is closed before the next query.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            UpgradeManager.getInstance().onDownloadFailed();
        }
    }
}
