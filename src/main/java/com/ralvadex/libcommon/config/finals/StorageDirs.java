/*
 * Builds storage paths: a fixed folder under the public DCIM directory, computed when the class
 * loads, and a cache directory that is external when storage is mounted and internal otherwise.
 */
package com.ralvadex.libcommon.config.finals;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageDirs {
    public static final String APP_DIR_NAME = "drarono";
    /**
     * Evaluated once at class initialization, so both DCIM paths keep whatever value they had at
     * that moment.
     */
    public static final String DCIM_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final String APP_DCIM_DIR = DCIM_DIR + File.separator + APP_DIR_NAME;

    public static String getExternalCacheDirPath(Context context) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                // getExternalCacheDir can return null; the resulting exception is caught and the
                // internal cache path is used instead.
                cachePath = context.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                cachePath = context.getCacheDir().getAbsolutePath();
            }
        } else {
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }

    public static String getInternalCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
