/*
 * Stores and reads strings and byte arrays as files under cacheDir, one file per URL, named by
 * DigestUtils.digest of the URL so every method maps a URL to the same file. Writes run inside a
 * Runnable passed to ThreadUtils.execute, while reads run on the caller's thread and return null
 * when the file is absent or reading fails. Each write stamps the file's modification time, which
 * readStringIfFresh compares with an expiry to drop stale entries.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.tools.DigestUtils;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.ThreadUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class FileCache {
    private static final String TAG = FileCache.class.getSimpleName();
    /**
     * Created on the first write if absent; every entry file sits directly inside it.
     */
    protected File cacheDir;

    public FileCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Errors raised inside the Runnable are only printed and never reach the caller.
     */
    public void saveBytes(final String url, final byte[] data) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                BufferedOutputStream out = null;


                try {
                    if (!cacheDir.exists()) {
                        ErrorLogger.log(TAG, "save cache make dir url=" + url);
                        boolean mkdirs = cacheDir.mkdirs();
                        ErrorLogger.log(TAG, mkdirs + "");
                    }

                    File file = new File(cacheDir, DigestUtils.digest(url));
                    // An existing entry is deleted and an absent one pre-created; either way
                    // FileOutputStream then creates or truncates the file, so old content is
                    // replaced in full.
                    if (!file.exists()) {
                        ErrorLogger.log(TAG, "save cache create url=" + url);
                        boolean newFile = file.createNewFile();
                        ErrorLogger.log(TAG, newFile + "");
                    } else if (file != null) {
                        boolean delete = file.delete();
                        ErrorLogger.log(TAG, delete + "");
                    }

                    out = new BufferedOutputStream(new FileOutputStream(file));
                    out.write(data);
                    // Stamped after writing; this is the age readStringIfFresh measures.
                    boolean value = file.setLastModified(System.currentTimeMillis());
                    ErrorLogger.log(TAG, value + "");
                    ErrorLogger.log(TAG, "save cache to  dir  url=" + url);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });

    }

    /**
     * Same flow as saveBytes, but FileWriter encodes the text with the platform default charset,
     * while readString decodes as UTF-8.
     */
    public void saveString(final String url, final String data) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!cacheDir.exists()) {
                        ErrorLogger.log(TAG, "save cache make dir url=" + url);
                        boolean mkdirs = cacheDir.mkdirs();
                        ErrorLogger.log(TAG, mkdirs + "");
                    }

                    File file = new File(cacheDir, DigestUtils.digest(url));
                    if (!file.exists()) {
                        ErrorLogger.log(TAG, "save cache create url=" + url);
                        boolean newFile = file.createNewFile();
                        ErrorLogger.log(TAG, newFile + "");
                    } else if (file != null) {
                        boolean delete = file.delete();
                        ErrorLogger.log(TAG, delete + "");
                    }

                    BufferedWriter writer =
                            new BufferedWriter(new FileWriter(file));
                    // The inner finally closes the writer even if write throws; the outer catch
                    // then prints the error.
                    try {
                        writer.write(data);
                    } finally {
                        writer.close();
                    }
                    boolean value = file.setLastModified(System.currentTimeMillis());
                    ErrorLogger.log(TAG, value + "");
                    ErrorLogger.log(TAG, "save cache to  dir  url=" + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Gives the File a URL maps to without checking that it exists.
     */
    public File getCacheFile(String url) {
        return new File(cacheDir, DigestUtils.digest(url));
    }

    /**
     * Loads the whole file in 1 KiB chunks and decodes it as UTF-8, returning null if the file is
     * missing or any read fails; closing the streams again in finally has no effect after the
     * closes in the try.
     */
    public String readString(String url) {
        String result = null;

        File file = new File(cacheDir, DigestUtils.digest(url));

        if (file.exists()) {
            ByteArrayOutputStream baos = null;

            FileInputStream fis = null;
            try {
                baos = new ByteArrayOutputStream();
                fis = new FileInputStream(file);
                byte[] b = new byte[1024];
                int len;
                while ((len = fis.read(b)) != -1) {
                    baos.write(b, 0, len);
                }
                baos.close();
                fis.close();
                byte[] data = baos.toByteArray();
                result = new String(data, "UTF-8");
                ErrorLogger.log(TAG, "get chache url==" + url + " content==" + result);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public byte[] readBytes(String url) {
        byte[] bytes = null;
        File file = new File(cacheDir, DigestUtils.digest(url));

        if (file.exists()) {
            // The buffer is sized to the file length up front, the file is read in 4 KiB chunks,
            // and null is returned if it is missing or a read fails.
            ByteArrayOutputStream baos = new ByteArrayOutputStream((int) file.length());
            byte[] b = new byte[1024 * 4];
            int len;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                while (-1 != (len = fis.read(b))) {
                    baos.write(b, 0, len);
                }
                bytes = baos.toByteArray();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                    if (baos != null) {
                        baos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bytes;
    }

    /**
     * expires is in milliseconds. A missing file reports lastModified 0, so it counts as stale and
     * the delete just fails. Example: expires 60000 and a file written 90000 ms ago gives 90000 >
     * 60000, so it is deleted and null returned; written 30000 ms ago it is read as in readString.
     */
    public String readStringIfFresh(String url, long expires) {
        String result = null;

        File file = new File(cacheDir, DigestUtils.digest(url));
        Long lastModified = file.lastModified();
        if (System.currentTimeMillis() - lastModified > expires) {

            boolean value = file.delete();
            ErrorLogger.log(TAG, value + "");
        } else if (file.exists()) {
            ByteArrayOutputStream baos = null;

            FileInputStream fis = null;
            try {
                baos = new ByteArrayOutputStream();
                fis = new FileInputStream(file);
                byte[] b = new byte[1024];
                int len;
                while ((len = fis.read(b)) != -1) {
                    baos.write(b, 0, len);
                }
                baos.close();
                fis.close();
                byte[] data = baos.toByteArray();
                result = new String(data, "UTF-8");
                ErrorLogger.log(TAG, "get chache url==" + url + " content==" + result);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * The delete result is only logged, so removing a missing entry is not an error.
     */
    public void remove(String url) {
        boolean value = new File(cacheDir, DigestUtils.digest(url)).delete();
        ErrorLogger.log(TAG, value + "");
    }
}
