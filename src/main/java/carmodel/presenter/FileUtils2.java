/*
 * Static file helpers: reading and copying files, writing streams to disk, resolving a Uri to a
 * filesystem path, deleting files or directory trees, and checking free space and directory sizes.
 * The copy routines share BUFFER_SIZE chunked loops and release streams through closeQuietly in
 * finally blocks. Deletion is serialized on the LOCK monitor. Most failures are printed or logged
 * through ErrorLogger and turned into null, empty or boolean results, except in the methods that
 * declare exceptions.
 */
package carmodel.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ralvadex.libcommon.config.finals.StorageDirs;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.drarono.autoeasy.module.login.LoginModule;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {

    private static final String TAG = FileUtils2.class.getSimpleName();
    /**
     * Threshold in megabytes that hasEnoughSpace must strictly exceed.
     */
    public static final int MIN_FREE_SPACE_MB = 10;
    /**
     * Zero-length array used only as a monitor for deleteFile; its recursive calls re-enter the
     * monitor, which Java allows.
     */
    private static final byte[] LOCK = new byte[0];
    public static final int BUFFER_SIZE = 1024;

    private static final String APP_DIR_NAME = "autoeasy";

    /**
     * Takes everything after the last slash: "a/b/c.jpg" gives "c.jpg", a trailing slash gives an
     * empty string, and a string with no slash gives null.
     */
    public static String getFileName(String str) {
        String ret = null;
        int indexStart = str.lastIndexOf("/");
        int indexEnd = str.length();

        if (-1 != indexStart && -1 != indexEnd) {
            ret = str.substring(indexStart + 1, indexEnd);
        }
        return ret;
    }

    public static byte[] readFileBytes(String strPath) {
        byte[] data = null;
        File file = new File(strPath);
        if (file == null || !file.exists()) {
            return null;
        }
        // The buffer is sized to the file length up front; on any read failure data stays null and
        // null is returned.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
        byte[] buffer = new byte[4096];
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            for (int n; (n = fis.read(buffer)) != -1; ) {
                bos.write(buffer, 0, n);
            }
            data = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Uris without a scheme or with the file scheme give their path directly; content Uris are
     * queried for the MediaStore DATA column through the application's resolver, giving an empty
     * string when the cursor is null, empty or lacks the column; other schemes give an empty
     * string, and any exception falls back to uri.toString().
     */
    public static String getPathFromUri(Uri uri) {
        String result = null;
        if (uri == null) {
            return result;
        }
        try {
            String scheme = uri.getScheme();
            if (scheme == null) {
                result = uri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                result = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                ContentResolver cr = LoginModule.getApplication().getContentResolver();
                Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor == null) {
                    return "";
                }
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        result = cursor.getString(columnIndex);
                    } else {
                        result = "";
                    }
                } else {
                    result = "";
                }
                cursor.close();
            } else {
                result = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = uri.toString();
        }
        return result;
    }

    /**
     * An empty path or a path that does not exist counts as success; otherwise the result reflects
     * only the final delete of path itself, since the results of deleting children are discarded.
     */
    public static boolean deleteFile(String path) {
        boolean tag = true;
        synchronized (LOCK) {
            if (TextUtils.isEmpty(path)) {
                return tag;
            }
            File f = new File(path);
            if (f.exists()) {
                if (f.isFile()) {
                    tag = f.delete();
                } else if (f.isDirectory()) {
                    File[] files = f.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile()) {
                                file.delete();
                            } else if (file.isDirectory()) {
                                // Subdirectories are emptied by recursion first because
                                // File.delete fails on a non-empty directory.
                                deleteFile(file.getAbsolutePath());
                            }
                        }

                    }
                    tag = f.delete();
                } else {
                    // The path exists but is neither a regular file nor a directory.
                    tag = false;
                }
            }
        }
        return tag;
    }

    public static void saveImageToSdcard(File sourceFile) throws IOException {
        InputStream inputStream = new FileInputStream(sourceFile);
        String path = StorageDirs.DCIM_DIR + File.separator;
        // Named from the current time in milliseconds with a .jpg suffix inside
        // StorageDirs.DCIM_DIR, which is created when missing.
        String fileName = System.currentTimeMillis() + ".jpg";
        ErrorLogger.log("FileUtil saveBitmap", "path = " + fileName);

        File dir = new File(path);
        File file = new File(dir, fileName);
        if (!dir.isDirectory()) {
            ErrorLogger.logResult("mkdirs", dir.mkdirs() + "");
        }
        if (!file.exists()) {
            ErrorLogger.logResult("newFile", file.createNewFile() + "");
        }

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            // Copies in BUFFER_SIZE chunks; the finally block closes both source and target
            // whether or not the copy throws.
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /** Writes the stream to the file (made with its folders), closes the stream and gives the file's path. */
    public static String saveStreamToFile(java.io.InputStream inputStream, String filePath) throws IOException {
        File file = new File(filePath);
        // A bare file name has no parent, so mkdirs is skipped and the file is opened relative to
        // the working directory.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        java.io.OutputStream out = new java.io.FileOutputStream(file);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            closeQuietly(out);
            closeQuietly(inputStream);
        }
        return file.getAbsolutePath();
    }

    /**
     * Null is a no-op and any Throwable from close is printed rather than propagated, so callers
     * can use it inside finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs the requested URL and returns null for every input, so callers must handle a null File.
     */
    public static File getPicFileInSdcard(String picUrl) {
        ErrorLogger.trace(TAG, "getPicFileInSDCard. picUrl==" + picUrl);
        return null;
    }

    public static long getLastModified(File file) {
        return file.lastModified();
    }

    /**
     * Uses an autoeasy folder at the external storage root when storage is mounted, otherwise the
     * app's internal cache directory; the folder is not created here.
     */
    public static String getStorageDir(Context context) {
        String storageDir = null;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            storageDir = Environment.getExternalStorageDirectory() + File.separator + APP_DIR_NAME;
        } else {
            File file = context.getCacheDir();
            storageDir = file.getPath();
        }
        return storageDir;
    }

    public static boolean hasEnoughSpace() {
        boolean enough = false;
        File buildPath;
        StatFs statFs;
        long blockSize;
        long blockCount;
        long availCount;
        buildPath = Environment.getDataDirectory();
        // Measures the internal data partition, not external storage.
        statFs = new StatFs(buildPath.getPath());
        blockSize = statFs.getBlockSize();
        blockCount = statFs.getBlockCount();
        availCount = statFs.getAvailableBlocks();
        // Integer division truncates: 5000 free blocks of 4096 bytes is 20,480,000 bytes, which
        // becomes 19 MB and passes; exactly 10 MB fails because the comparison is strict.
        if (availCount * blockSize / 1024L / 1024L > MIN_FREE_SPACE_MB) {
            enough = true;
        }
        return enough;
    }

    /**
     * Sums file lengths recursively, skipping files whose names start with journal; listFiles
     * returns null for a non-directory, so such an argument makes files.length throw
     * NullPointerException.
     */
    public static long getDirSize(File dir) throws Exception {
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                dirSize += getDirSize(files[i]);
            } else {
                if (!files[i].getName().startsWith("journal")) {
                    dirSize += files[i].length();
                }
            }
        }
        return dirSize;
    }

    /**
     * Returns true without copying when the source is missing, and when newPath equals oldPath and
     * exists; otherwise any existing target is deleted and recreated before the byte copy, and any
     * exception, including a null parent for a bare newPath, yields false.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            int byteRead = 0;
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            if (oldFile.exists()) {
                File parentDir = newFile.getParentFile();
                if (!parentDir.exists()) {
                    ErrorLogger.logResult("mkdirs", parentDir.mkdirs() + "");
                }
                if (newFile.exists()) {
                    if (oldPath.equals(newPath)) {
                        return true;
                    }
                    ErrorLogger.logResult("delete", newFile.delete() + "");
                }
                ErrorLogger.logResult("newFile1", newFile.createNewFile() + "");

                InputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = null;
                try {
                    fs = new FileOutputStream(newPath);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteRead);
                    }
                } finally {
                    closeQuietly(inStream);
                    closeQuietly(fs);
                }
                return true;
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
