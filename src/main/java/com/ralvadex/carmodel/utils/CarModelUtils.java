/*
 * Static helpers for cancelling AsyncTasks and Futures, checking thread, context, fragment and
 * permission state, converting dp to pixels, parsing numbers with a 0 fallback, downloading a
 * bitmap, and filling TextViews with spans built from TopicInfoListBean lists. The three bind
 * methods share one pattern: each bean's content is passed through CipherUtils.decryptPrimary,
 * names of beans with tagId above 0 are coloured, and a plain String grows alongside the
 * SpannableStringBuilder so span start offsets can be read from its length. The only mutable
 * shared state is the lastClickTime timestamp behind isFastDoubleClick.
 */
package com.ralvadex.carmodel.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.annotation.WorkerThread;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.widget.BaselineImageSpan;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.Future;

public class CarModelUtils {
    private static final String TAG = CarModelUtils.class.getSimpleName();

    public static void cancelTask(AsyncTask asyncTask, boolean interrupt) {
        // Only a task whose status is RUNNING is cancelled. PENDING or FINISHED tasks and
        // already-cancelled ones are left alone.
        if (asyncTask != null && !asyncTask.isCancelled() && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(interrupt);
        }
    }

    public static void cancelFuture(Future future, boolean interrupt) {
        // A null, cancelled or completed future is skipped, so cancel is only asked of one that
        // may still run.
        if (future != null && !future.isCancelled() && !future.isDone()) {
            future.cancel(interrupt);
        }
    }

    /**
     * 强制垃圾回收
     */
    public static void forceGc() {
        System.gc();
        System.runFinalization();
    }

    /**
     * 判断当前是否是主线程
     */
    public static boolean isMainThread() {
        // Compares the main looper with the calling thread's looper. A thread that never prepared
        // a looper gets null from myLooper and so reads as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isContextAlive(Context mContext) {
        if (mContext == null) {
            return false;
        }

        // Only an Activity is checked, through isFinishing. Any other non-null context counts as
        // alive.
        if (mContext instanceof Activity) {
            Activity ac = (Activity) mContext;
            if (ac.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        // True only for a non-null fragment that is neither detached nor being removed.
        return fragment != null && !fragment.isDetached() && !fragment.isRemoving();
    }

    public static Context getAppContext(Context mContext) {
        // A null context throws. An Application is returned as is. Any other context is swapped
        // for its application context, or kept when that is null.
        if (mContext == null) {
            throw new NullPointerException("mContext must be not null");
        } else if (!(mContext instanceof Application)) {
            Context applicationContext = mContext.getApplicationContext();
            if (applicationContext != null) {
                mContext = applicationContext;
            }
        }
        return mContext;
    }

    public static boolean isViewValid(View v) {
        return v != null;
    }

    public static boolean hasWriteStoragePermission(Context mContext) {
        ObjectUtils.requireNonNull(mContext, "mContext==null");
        // True only when WRITE_EXTERNAL_STORAGE is currently granted to the app.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static String concatWithSuffix(String title, String subtitle) {
        // Empty parts are dropped. ("2020", "Pro") gives "2020款 Pro", ("2020", null) gives "2020款
        // " with its trailing space, and (null, "Pro") gives "Pro".
        String result = "";
        if (!TextUtils.isEmpty(title)) {
            result += (title + "款 ");
        }
        if (!TextUtils.isEmpty(subtitle)) {
            result += subtitle;
        }
        return result;
    }

    public static String concatWithSpace(String title, String subtitle) {
        // The same joining with a plain space: ("A", "B") gives "A B", ("A", "") gives "A ", and
        // two empty parts give "".
        String result = "";
        if (!TextUtils.isEmpty(title)) {
            result += (title + " ");
        }
        if (!TextUtils.isEmpty(subtitle)) {
            result += subtitle;
        }
        return result;
    }

    public static int dipToPx(int dp) {
        // System display metrics are used, so no Context is
        // needed. The cast truncates: 3dp at density 1.5 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dipToPx(float dp) {
        // The same conversion as the int version but without truncation, so 3dp at density 1.5
        // stays 4.5.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean isWifiConnected(final Context mContext) {
        // Reads only the active network. It is true when that network exists and is of type WIFI,
        // and false when offline or on another type.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean startsWithIgnoreCase(String src, String what) {
        // Null or empty text on either side gives false, so even ("abc", "") is false.
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(what)) {
            return false;
        }
        String first;
        // Cuts src to the prefix length before an ignore-case compare, so ("Hello", "he") compares
        // "He" with "he" and is true. When src is not longer, the whole of src is compared, so
        // ("he", "hello") is false.
        if (src.length() > what.length()) {
            first = src.substring(0, what.length());
        } else {
            first = src;
        }
        return first.equalsIgnoreCase(what);
    }

    /**
     * Does blocking network I/O, hence the worker-thread annotation. It returns null when the URL
     * is malformed, the connection fails, or the stream does not decode as an image.
     */
    @WorkerThread
    public static Bitmap downloadBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            InputStream is = conn.getInputStream();
            try {
                BufferedInputStream bis = new BufferedInputStream(is);
                bm = BitmapFactory.decodeStream(bis);
            } finally {
                // Closing the raw stream in finally releases it even when decoding throws.
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * 字符串专转Int
     */
    public static int parseIntSafe(String str) {
        int intReturn = 0;
        // Null, empty or unparseable text yields 0, including "12a" and the out-of-range
        // "3000000000", so a real "0" and a failure look the same.
        if (!TextUtils.isEmpty(str)) {
            try {
                intReturn = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intReturn;
    }

    public static long parseLongSafe(String str) {
        long longValue = 0;
        // The same 0 fallback for long values, so "9x" gives 0L.
        if (!TextUtils.isEmpty(str)) {
            try {
                longValue = Long.parseLong(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return longValue;
    }

    public static float parseFloatSafe(String value) {
        float intentValue = 0.0f;
        // Returns 0.0f for null, empty or malformed text, while "1.5" gives 1.5f.
        if (!TextUtils.isEmpty(value)) {
            try {
                intentValue = Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intentValue;
    }

    public static double parseDoubleSafe(String value) {
        double intentValue = 0.0;
        // The same pattern for doubles, with 0.0 on any parse failure.
        if (!TextUtils.isEmpty(value)) {
            try {
                intentValue = Double.parseDouble(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intentValue;
    }

    /**
     * 绑定话题标签
     */
    public static void bindTopicTags(Context mContext, TextView tv_topic_tags, List<TopicInfoListBean> topicInfoListBeanList, String title) {
        // A non-empty list shows tagged names and non-empty contents, each on its own line.
        // Otherwise the view shows the title, or is hidden when the title is empty too.
        if (!CollectionUtils.isEmpty(topicInfoListBeanList)) {
            tv_topic_tags.setVisibility(View.VISIBLE);
            SpannableStringBuilder style = new SpannableStringBuilder("");
            String text = "";
            if (!CollectionUtils.isEmpty(topicInfoListBeanList)) {
                for (int i = 0; i < topicInfoListBeanList.size(); i++) {
                    TopicInfoListBean contentInfoListBean = topicInfoListBeanList.get(i);
                    int tagid = contentInfoListBean.tagId;//0:文字；>0:标签
                    String name = contentInfoListBean.name;
                    String content = contentInfoListBean.content;
                    content = CipherUtils.decryptPrimary(content);
                    // Only beans with tagId above 0 add their name, coloured from start to start
                    // plus the name length, so the newline stays uncoloured. For a bean named "#A"
                    // whose content decrypts to "x", the text is "#A\nx\n" and the span covers [0,
                    // 2).
                    if (tagid > 0) {
                        int start = text.length();
                        text += (name + "\n");
                        style.append(name + "\n");
                        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_FE4b3a)), start, start + name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        text += (content + "\n");
                        style.append(content + "\n");
                    }
                }
            }
            tv_topic_tags.setText(style);
        } else {
            if (!TextUtils.isEmpty(title)) {
                tv_topic_tags.setVisibility(View.VISIBLE);
                tv_topic_tags.setText(title);
            } else {
                tv_topic_tags.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定主题内容
     */
    public static void bindTopicContent(Context mContext, TextView textView, List<TopicInfoListBean> topicInfoListBeanList, String title, boolean isCommonMark, int MAX_LENGTH) {
        SpannableStringBuilder style;
        String text = "";
        // Three leading spaces are reserved when isCommonMark is set, and text gets the same
        // spaces so offsets stay aligned. The first space is later covered by the icon span.
        if (isCommonMark) {
            text += "   ";
            style = new SpannableStringBuilder("   ");
        } else {
            style = new SpannableStringBuilder("");
        }
        if (!CollectionUtils.isEmpty(topicInfoListBeanList)) {
            for (int i = 0; i < topicInfoListBeanList.size(); i++) {
                TopicInfoListBean topicInfoListBean = topicInfoListBeanList.get(i);
                int tagid = topicInfoListBean.tagId;
                String name = topicInfoListBean.name;
                String content = topicInfoListBean.content;
                content = CipherUtils.decryptPrimary(content);
                // Names and contents are joined with no separators. Names take the tag colour and
                // contents the c_222222 colour, each over exactly its own characters.
                if (tagid > 0) {
                    int start = text.length();
                    text += name;
                    style.append(name);
                    int end = style.length();
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_FE4b3a)), start, start + name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                if (!TextUtils.isEmpty(content)) {
                    int start = text.length();
                    text += content;
                    style.append(content);
                    int end = style.length();
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_222222)), start, start + content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // The check runs after each whole bean, so the last bean is kept entire and "..."
                // follows it. With MAX_LENGTH 10, text at 8 characters and a 5-character content,
                // the result is 13 characters plus "...". A length equal to MAX_LENGTH lets the
                // loop go on.
                if (style.length() > MAX_LENGTH) {
                    Spannable spannable = (Spannable) style.subSequence(MAX_LENGTH, style.length());
                    style.append("...");
                    break;
                }
            }
        } else {
            if (!TextUtils.isEmpty(title)) {
                // The title path uses a fixed 100-character cut instead of MAX_LENGTH. A
                // 99-character title is shown whole, while one of 100 or more keeps its first 100
                // characters and gains "...".
                if (title.length() < 100) {
                    style.append(title);
                } else {
                    style.append(title.substring(0, 100) + "...");
                }
            }
        }
        if (isCommonMark) {
            // Bounds are set to the intrinsic size so the span has a size to draw. The span then
            // replaces index 0, the first reserved space.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.carmodel_dianping_yuyinico);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new BaselineImageSpan(drawable);
            style.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(style);
    }

    /**
     * 绑定主题内容
     */
    public static void bindTopicContentWithLink(Context mContext, TextView textView, List<TopicInfoListBean> topicInfoListBeanList, String title, boolean isCommonMark, int MAX_LENGTH, int linkLength) {
        SpannableStringBuilder style;
        String text = "";
        if (isCommonMark) {
            text += "   ";
            style = new SpannableStringBuilder("   ");
        } else {
            style = new SpannableStringBuilder("");
        }
        if (!CollectionUtils.isEmpty(topicInfoListBeanList)) {
            for (int i = 0; i < topicInfoListBeanList.size(); i++) {
                TopicInfoListBean contentInfoListBean = topicInfoListBeanList.get(i);
                int tagid = contentInfoListBean.tagId;
                String name = contentInfoListBean.name;
                String content = contentInfoListBean.content;
                content = CipherUtils.decryptPrimary(content);
                if (tagid > 0) {
                    int start = text.length();
                    text += name;
                    style.append(name);
                    int end = style.length();
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_FE4b3a)), start, start + name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                if (!TextUtils.isEmpty(content)) {
                    int start = text.length();
                    text += content;
                    style.append(content);
                    int end = style.length();
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_222222)), start, start + content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // Unlike bindTopicContent, this stop test uses >=, so reaching exactly MAX_LENGTH
                // ends the loop. A linkLength of 2 appends "... 继续完善" and colours its tail; any
                // other value appends "...".
                if (style.length() >= MAX_LENGTH) {
                    if (2 == linkLength) {
                        Spannable spannable = (Spannable) style.subSequence(MAX_LENGTH, style.length());
                        style.append("... 继续完善");
                        int end = style.length();
                        // "继续完善".length() is 4, so the blue span is [end - 4, end) and leaves "...
                        // " uncoloured.
                        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_3377FF)), end - "继续完善".length(), end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        Spannable spannable = (Spannable) style.subSequence(MAX_LENGTH, style.length());
                        style.append("...");
                    }
                    break;
                }
            }
        } else {
            if (!TextUtils.isEmpty(title)) {
                if (title.length() < 100) {
                    // With linkLength 2, the link text is added even to a short title that was not
                    // cut, so a 10-character title becomes those 10 characters plus "... 继续完善".
                    if (2 == linkLength) {
                        title += "... 继续完善";
                        style.append(title);
                        int end = style.length();
                        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_3377FF)), end - "继续完善".length(), end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        style.append(title);
                    }
                } else {
                    if (2 == linkLength) {
                        style.append(title.substring(0, 100) + "... 继续完善");
                        int end = style.length();
                        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_3377FF)), end - "继续完善".length(), end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        style.append(title.substring(0, 100) + "...");
                    }
                }
            }
        }
        if (isCommonMark) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.carmodel_dianping_yuyinico);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new BaselineImageSpan(drawable);
            style.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(style);
    }

    /**
     * Holds the time of the previous isFastDoubleClick call in milliseconds, shared by every
     * caller. It starts at 0, so the first call reports false.
     */
    private static long lastClickTime;
    private static final int DOUBLE_CLICK_INTERVAL_MS = 1000;

    public static boolean isFastDoubleClick() {
        boolean isDoubleClick = false;
        long currentTimestamp = System.currentTimeMillis();
        long secondClickInterval = currentTimestamp - lastClickTime;
        // Each call compares itself with the previous call and then records its own time. After a
        // call at 5000 ms, calls at 5600 and 6400 both return true, because each gap (600, 800) is
        // under 1000, even though 6400 is 1400 after the first.
        isDoubleClick = secondClickInterval < DOUBLE_CLICK_INTERVAL_MS;
        lastClickTime = currentTimestamp;
        Log.e("df==", "isFastDoubleClick:" + isDoubleClick);
        return isDoubleClick;
    }
}
