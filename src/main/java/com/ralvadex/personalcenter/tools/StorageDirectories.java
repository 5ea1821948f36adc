package com.ralvadex.personalcenter.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

/**
 * Where the personal centre keeps its files, and the app's cache: its size and clearing it.
 */
public class StorageDirectories {

    /** At least this much free space is needed to save a picture. */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    /** The app's own external files directory, or its internal one when there is no external storage. */
    public static String getAppDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static String getStorageDir(Context context) {
        return getAppDirectory(context);
    }

    public static boolean hasAvailableSpace() {
        File data = Environment.getDataDirectory();
        StatFs stat = new StatFs(data.getPath());
        return stat.getAvailableBytes() > MIN_FREE_BYTES;
    }

    /** The file a content or file URI stands for. */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = com.ralvadex.libcommon.tools.ResourceUtils.getContext().getContentResolver()
                    .query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
            return null;
        }
        return uri.getPath();
    }

    /** The size of the app's caches, as "1.5M". */
    public static String getCacheSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return String.format(Locale.US, "%.1fM", bytes / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
