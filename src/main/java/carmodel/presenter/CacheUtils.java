/*
 * Static helpers that store and read string or byte entries keyed by URL, in named subdirectories
 * of the app's cache directory. Each call builds a fresh cache object for its directory and then
 * drops it. userMeasge and temp go through SizeLimitedDiskCache with a limit of 1000, while
 * ageCache and ageByteCache go through FileCache. newsdetail and the by-name entries live under
 * the external cache directory when storage is mounted. The read and write methods catch and print
 * their own exceptions, so a failed read comes back as null, false or 0 and a failed save simply
 * has no effect. Overloads without a Context take it from LibCommonConfig.getContext().
 */
package carmodel.presenter;

import android.content.Context;
import android.os.Environment;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.tools.DigestUtils;
import com.ralvadex.libcommon.tools.ErrorLogger;

import java.io.File;

import javax.annotation.Nullable;

public class CacheUtils {
    public static final String TAG = "HttpCacheUtil";
    public static final long SECOND_MS = 1000;
    public static final long MINUTE_MS = 60 * 1000;
    public static final long HOUR_MS = 60 * 60 * 1000;
    /**
     * These products are evaluated in int arithmetic before being widened to long; 24*60*60*1000
     * is 86,400,000, well below Integer.MAX_VALUE, so nothing overflows.
     */
    public static final long DAY_MS = 24 * 60 * 60 * 1000;
    public static final long HALF_HOUR_MS = 30 * 60 * 1000;
    public final static long FIVE_MINUTES_MS = 5 * 60 * 1000;
    public final static long TEN_MINUTES_MS = 10 * 60 * 1000;
    /**
     * Same value as HOUR_MS, 3,600,000 ms.
     */
    public static final long ONE_HOUR_MS = 60 * 60 * 1000;

    /**
     * The 1000 passed to SizeLimitedDiskCache is a file count, because that class counts each file
     * as one unit; older entries are evicted once it is exceeded. Errors inside the save are
     * printed there and never reach this method.
     */
    public static void saveUserMessage(Context context, String url, String content) {
        try {
            String filename = getCacheDirPath(context)+ File.separator + "userMeasge";
            File  file = new File(filename);
            SizeLimitedDiskCache diskCache=new SizeLimitedDiskCache(file,1000);
            diskCache.save(url, content);
        } catch (Exception e) {
             e.printStackTrace();
        }

    }
    /**
     * Returns the text stored by saveUserMessage for url, or null when the read yields no bytes or
     * something throws.
     */
    public static String getUserMessage(Context context, String url) {
        String result = null;
        try {
            String filename = getCacheDirPath(context)+ File.separator + "userMeasge";
            File file = new File(filename);
            SizeLimitedDiskCache diskCache = new SizeLimitedDiskCache(file, 1000);
            // touchFile stamps the file with the current time and records it in the cache's map,
            // so a read counts as a use and moves the entry back in eviction order. It does this
            // even when the file does not exist.
            File f = diskCache.touchFile(url);
            ErrorLogger.log(TAG, "get chache url==" + url + " path==" + f.getAbsolutePath());

            byte[] bytes = FileUtils2.readFileBytes(f.getAbsolutePath());
            if (bytes != null) {
                // Decodes with the platform default charset, the same one FileWriter uses when
                // SizeLimitedDiskCache writes the entry.
                result = new String(bytes);
                ErrorLogger.log(TAG, "get chache url==" + url + " content==" + result);
            }
        } catch (Exception e) {
             e.printStackTrace();

        }
        return result;
    }
    /**
     * Must name the same directory that saveUserMessage and getUserMessage build inline, so
     * renaming it means changing all three.
     */
    public static String getUserMessageDir(Context context){
        return getCacheDirPath(context) + File.separator + "userMeasge";
    }
    /**
     * isAgeCacheExpired and getAgeCacheLastModified later look for this entry as the digest of url
     * inside this same ageCache directory.
     */
    public static void saveAgeCache(Context context, String url, String content) {
        try {
            String filename = getCacheDirPath(context) + File.separator + "ageCache";
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            fileCache.saveString(url, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAgeCache(String url, String content) {
        saveAgeCache(LibCommonConfig.getContext(), url, content);
    }

    /**
     * Uses the same directory as saveAgeCache; the freshness decision for ageMills is left to
     * FileCache.readStringIfFresh, and null comes back if it throws.
     */
    public static String getAgeCache(Context context, String url, long ageMills) {
        String results = null;
        try {
            String filename = getCacheDirPath(context) + File.separator + "ageCache";
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            results = fileCache.readStringIfFresh(url, ageMills);
            ErrorLogger.log(TAG, "get chache url==" + url + " reuslt==" + results);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Reads the ageCache entry for url with no age check at all.
     */
    public static String getAgeCache(Context context, String url) {
        String results = null;
        try {
            String filename = getCacheDirPath(context) + File.separator + "ageCache";
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            results = fileCache.readString(url);
            ErrorLogger.log(TAG, "get chache url==" + url + " reuslt==" + results);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    public static String getAgeCache(String url) {
        return getAgeCache(LibCommonConfig.getContext(), url);
    }


    /**
     * Bytes go to ageByteCache, which is separate from the string directory, so getAgeCache,
     * removeAgeCache, isAgeCacheExpired and getAgeFile never see them.
     */
    public static void saveAgeBytes(Context context, String url, byte[] bytes) {
        try {
            String filename = getCacheDirPath(context) + File.separator + "ageByteCache";
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            fileCache.saveBytes(url, bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static byte[] getAgeBytes(Context context, String url) {
        byte[] results = null;
        try {
            String filename = getCacheDirPath(context) + File.separator + "ageByteCache";
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            results = fileCache.readBytes(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Looks in ageCache, the string directory, not in ageByteCache; returns null if FileCache
     * throws.
     */
    public static File getAgeFile(Context context, String url) {
        File cacheFile = null;
        try {
            String filename = getCacheDirPath(context) + File.separator + "ageCache";
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            cacheFile = fileCache.getCacheFile(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheFile;
    }

    public static File getAgeFile(String url) {
        return getAgeFile(LibCommonConfig.getContext(), url);
    }



    /**
     * Same as saveUserMessage but in the temp directory, which has its own 1000-file limit and its
     * own eviction order.
     */
    public static void saveTemp(Context context, String url, String content) {
        try {
            String filename = getCacheDirPath(context) + File.separator + "temp";
            File file = new File(filename);
            SizeLimitedDiskCache diskCache=new SizeLimitedDiskCache(file,1000);
            diskCache.save(url, content);
        } catch (Exception e) {
             e.printStackTrace();
        }

    }

    /**
     * Asynchronous variant; callback, when not null, runs only after the entry has been written
     * and counted, and is not called if the save fails.
     */
    public static void saveTemp(Context context, String url, String content, @Nullable SizeLimitedDiskCache.SaveCallback callback) {
        try {
            String filename = getCacheDirPath(context) + File.separator + "temp";
            File file = new File(filename);
            SizeLimitedDiskCache diskCache=new SizeLimitedDiskCache(file,1000);
            diskCache.saveAsync(url, content, callback);
        } catch (Exception e) {
             e.printStackTrace();
        }

    }
    /**
     * Mirrors getUserMessage for the temp directory, including the touch that refreshes the
     * entry's place in eviction order.
     */
    public static String getTemp(Context context, String url) {
        String result = null;
        try {
            String filename = getCacheDirPath(context)+ File.separator + "temp";
            File file = new File(filename);
            SizeLimitedDiskCache diskCache = new SizeLimitedDiskCache(file, 1000);
            File f = diskCache.touchFile(url);
            ErrorLogger.log(TAG, "get chache url==" + url + " path==" + f.getAbsolutePath());

            byte[] bytes = FileUtils2.readFileBytes(f.getAbsolutePath());
            if (bytes != null) {
                result = new String(bytes);
                ErrorLogger.log(TAG, "get chache url==" + url + " content==" + result);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }



    /**
     * Deletes the files directly inside the given directory.
     *
     * @param dir
     *         a directory
     */
    public static void clearDirectory(File dir) {
        // A null or missing path returns quietly, and a path that is a plain file is left
        // untouched.
        if(dir == null || !dir.exists()) {
            return;
        }
        if(dir.isDirectory() ) {
            File files[] = dir.listFiles();
            if(files != null && files.length>0) {
                for(File file : files) {
                    // The result of delete is ignored, so a non-empty subdirectory, which
                    // File.delete cannot remove, stays in place without any notice.
                    file.delete();
                }
            }
        }
    }

    /**
     * Removes only the string entry in ageCache; the entry of the same url in ageByteCache is not
     * affected.
     */
    public static void removeAgeCache(Context context, String url) {
        try {
            String filename = getCacheDirPath(context) + File.separator + "ageCache";
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            fileCache.remove(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeAgeCache(String url) {
        removeAgeCache(LibCommonConfig.getContext(), url);
    }


    /**
     * Age is taken from the modification time of the file named by the digest of url in ageCache.
     * A missing file reports lastModified 0, so with ageMills of one hour the difference is
     * roughly the whole epoch time and the result is true. Any caught exception yields false,
     * which reads as not expired.
     */
    public static boolean isAgeCacheExpired(Context context,String url, long ageMills){
        try {
            String filename = getCacheDirPath(context) + File.separator + "ageCache";
            File file = new File(filename);
            File ageFile = new File(file,DigestUtils.digest(url));
            Long lastMille=ageFile.lastModified();
            if(System.currentTimeMillis()-lastMille>ageMills){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Returns 0 both for a missing file, since File.lastModified gives 0 then, and after a caught
     * exception, so callers cannot tell the two apart.
     */
    public static long getAgeCacheLastModified(Context context, String url) {
        long lastMille = 0;
        try {
            String filename = getCacheDirPath(context) + File.separator + "ageCache";
            File file = new File(filename);
            File ageFile = new File(file,DigestUtils.digest(url));
            lastMille=ageFile.lastModified();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastMille;
    }
        /**
         * Unlike the age cache, this uses external cache storage when it is mounted and falls back
         * to the internal cache otherwise.
         */
        public static void saveNewsDetail(Context context, String url, String content) {
        try {
            String filename = getExternalCacheDirPath(context) + File.separator + "newsdetail";
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            fileCache.saveString(url, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The directory is resolved again on every call, so a change in mount state between save and
     * read points the two at different directories.
     */
    public static String getNewsDetail(Context context, String url) {
        String results = null;
        try {
            String filename = getExternalCacheDirPath(context) + File.separator + "newsdetail";
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            results = fileCache.readString(url);
            ErrorLogger.log(TAG, "get chache url==" + url + " reuslt==" + results);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }
    /**
     * name serves both as the subdirectory and as the key inside it, so each name gets its own
     * directory holding one entry.
     */
    public static String getCacheByName(Context context, String name) {
        String results = null;
        try {
            String filename = getExternalCacheDirPath(context) + File.separator + name;
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            results = fileCache.readString(name);
            ErrorLogger.log(TAG, "get chache url==" + name + " reuslt==" + results);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }
    /**
     * Must be paired with getCacheByName using the same name, because name picks both the
     * directory and the key.
     */
    public static void saveCacheByName(Context context, String name, String content) {
        try {
            String filename = getExternalCacheDirPath(context) + File.separator + name;
            File file = new File(filename);
            FileCache fileCache = new FileCache(file);
            fileCache.saveString(name, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws NullPointerException for a null context, which the catch blocks in the read and write
     * methods absorb.
     */
    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
    public static String getExternalCacheDirPath(Context context) {
        String dir=null;
        if ( Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                // getExternalCacheDir can return null; the resulting NullPointerException lands in
                // the catch below, which falls back to the internal cache directory.
                dir = context.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                 e.printStackTrace();
                dir = context.getCacheDir().getAbsolutePath();
            }
        } else {
            dir = context.getCacheDir().getAbsolutePath();
        }
        return dir;
     }

}
