/*
 * Static helpers for the presenter layer: cancelling background work, thread and lifecycle checks,
 * context conversion, a storage-permission check, short string joins, dp-to-pixel conversion, a
 * blocking bitmap download and number parsing that falls back to zero. The methods share no state.
 * Each reads only its arguments and platform singletons such as the main looper and the system
 * display metrics.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Future;

public class AndroidUtils {

    private static final String TAG = AndroidUtils.class.getSimpleName();

    /**
     * 取消task
     */
    public static void cancelTask(AsyncTask task, boolean mayInterruptIfRunning) {

        // Only a RUNNING task is cancelled; a PENDING or FINISHED task, or null, is left alone.
        if (task != null && !task.isCancelled() && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(mayInterruptIfRunning);
        }
    }

    public static void cancelFuture(Future future, boolean mayInterruptIfRunning) {
        // Skips null, done and already cancelled futures.
        if (future != null && !future.isCancelled() && !future.isDone()) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    /**
     * 强制GC
     */
    public static void forceGc() {
        System.gc();
        System.runFinalization();
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null from myLooper and so returns false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isContextAlive(Context mContext) {
        boolean alive = true;
        // Null counts as dead. A non-Activity context such as an Application is always alive, and
        // an Activity only until it starts finishing.
        if (mContext == null) {
            alive = false;
        } else if (mContext instanceof Activity) {
            alive = !((Activity) mContext).isFinishing();
        }
        return alive;
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        return fragment != null && !fragment.isDetached() && !fragment.isRemoving();
    }

    public static Context toApplicationContext(Context mContext) {
        if (mContext == null) {
            throw new NullPointerException("mContext must be not null");
        } else if (!(mContext instanceof Application)) {
            Context application = mContext.getApplicationContext();
            if (application != null) {
                mContext = application;
            }
        }
        return mContext;
    }

    public static boolean isViewValid(View v) {
        return v != null;
    }

    public static boolean hasWriteStoragePermission(Context context) {
        // A null context throws NullPointerException before the permission lookup.
        ObjectUtils.requireNonNull(context, "mContext==null");
        int res = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 拼接为“title款 value”
     */
    public static String joinWithSuffix(String title, String value) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(title)) {
            // Example: ("A", "B") gives "A款 B". An empty title gives "B", and an empty value
            // leaves "A款 " with its trailing space.
            sb.append(title).append("款").append(" ");
        }

        if (!TextUtils.isEmpty(value)) {
            sb.append(value);
        }

        return sb.toString();
    }

    /**
     * Join with space in middle
     */
    public static String joinWithSpace(String title, String value) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(title)) {
            // Example: ("A", "B") gives "A B".
            sb.append(title).append(" ");
        }

        if (!TextUtils.isEmpty(value)) {
            sb.append(value);
        }

        return sb.toString();
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics rather than a context, and the cast truncates: 3 dp at
        // density 1.5 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static float dpToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static boolean startsWithIgnoreCase(String str, String startWith) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(startWith)) {
            return false;
        }
        String prefix;
        int length = startWith.length();
        // A str no longer than the prefix is compared whole, so ("Au", "audi") is false. ("Audi",
        // "au") compares "Au" and is true.
        if (str.length() > length) {
            prefix = str.substring(0, length);
        } else {
            prefix = str;
        }
        return prefix.equalsIgnoreCase(startWith);
    }

    /**
     * 下载网络图片，从url->InputStream->Bitmap
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        URL myFileUrl;
        InputStream is = null;
        try {
            // Blocking network read. A malformed URL, an IO failure or an undecodable stream
            // leaves the result null.
            myFileUrl = new URL(url);
            is = myFileUrl.openConnection().getInputStream();
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils2.closeQuietly(is);
        }

        return bitmap;
    }

    public static int parseInt(String value) {
        int num = 0;
        // Null, empty, malformed or out-of-range input such as "3000000000" returns 0.
        if (!TextUtils.isEmpty(value)) {
            try {
                num = Integer.parseInt(value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return num;
    }

    public static long parseLong(String value) {
        long num = 0;
        // Same zero fallback as parseInt.
        if (!TextUtils.isEmpty(value)) {
            try {
                num = Long.parseLong(value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return num;
    }

    public static float parseFloat(String value) {
        float num = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                num = Float.parseFloat(value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return num;
    }

    public static double parseDouble(String value) {
        double num = 0d;
        if (!TextUtils.isEmpty(value)) {
            try {
                num = Double.parseDouble(value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return num;
    }

}
