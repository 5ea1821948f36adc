/*
 * Copies a file into a carhub folder under the public DCIM directory so it appears as a photo,
 * adding a .jpg suffix to its name.
 */
package carmodel.presenter;

import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class FileUtil {
    public static final String APP_DIR = "carhub";
    public static final String DCIM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final String SAVE_PATH = DCIM_PATH + File.separator + APP_DIR;

    public static File saveToAlbum(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        String path = SAVE_PATH + File.separator;
        // The source name gets .jpg appended, so a cached file named abc becomes carhub/abc.jpg
        // under DCIM.
        String name = file.getName() + ".jpg";

        ImageLog.logInfo("FileUtil saveBitmap", "path = " + name);
        File dirFile = new File(path);
        File imageFile = new File(dirFile, name);
        if (!dirFile.isDirectory()) {
            ImageLog.logInfo("mkdirs", dirFile.mkdirs() + "");
        }
        // A file already at that path is overwritten, because the output stream below truncates
        // it.
        if (!imageFile.exists()) {
            ImageLog.logInfo("newFile", imageFile.createNewFile() + "");
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(imageFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies in 1 KB chunks until read reports the end of the stream; the finally block
            // closes both streams even when the copy throws.
            while ((bytesRead = is.read(buffer)) > 0) {
                os.write(buffer, 0, bytesRead);
            }
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
        return imageFile;
    }

    /**
     * Closes a possibly null stream and prints any failure instead of throwing it, so cleanup
     * cannot replace an earlier exception.
     */
    public static void closeQuietly(Closeable target) {
        if (target != null) {
            try {
                target.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
