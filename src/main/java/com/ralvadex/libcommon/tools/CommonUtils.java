/*
 * Provides static Android helpers for starting system screens and other apps through intents,
 * reading display, window and system UI state, converting units, loading resources with fallbacks,
 * formatting numbers and text, small file, stream and HTTP reads, and process or task queries.
 * Helpers that take no Context reach the app through LibCommonConfig.getApplication() or
 * LibCommonConfig.getDisplayMetrics(), so those must be ready before such a helper runs. The only
 * shared state is the public progressDialog field and two lazily filled caches, cachedDensity and
 * minPixelSize. Many methods catch exceptions, print them and return a fallback such as null, an
 * empty string, 0 or -1 instead of throwing.
 */
package com.ralvadex.libcommon.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.R;
import com.drarono.library.ylog.YLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 工具类集合
 */
public class CommonUtils {

    /**
     * Log tag for the Log and ErrorLogger calls in this class, such as those in isActivityRunning,
     * readFile and httpGet.
     */
    public static final String TAG = "ToolBox";

    public static final int LOG_LEVEL = 2;




	/* ------------- Fields ------------- */

    public static ProgressDialog progressDialog = null;

    /**
     * 拨打电话
     * @param context
     * @param phoneNumber
     */
    @SuppressLint("MissingPermission")
    public static void callPhone(Context context, String phoneNumber) {

        // ACTION_CALL dials at once and needs the CALL_PHONE permission. A SecurityException for a
        // missing permission, a device with no dialer, or any other failure of startActivity lands
        // in the catch and shows the toast instead of throwing. The number is appended to tel: as
        // given, so 12345 becomes tel:12345.
        try {
            Uri myCallUri = Uri.parse("tel:" + phoneNumber);
            Intent i = new Intent(Intent.ACTION_CALL, myCallUri);
            context.startActivity(i);
        } catch (Exception e) {
            // 没有电话功能
            e.printStackTrace();
            ToastUtils.show("您的设备无法拨打电话");
        }
    }

    /**
     * 拨打电话
     * @param activity
     * @param phoneNumber
     */
    @SuppressLint("MissingPermission")
    public static void callPhone(Activity activity, String phoneNumber) {

        // Unlike the Context overload, this one first asks the package manager for a handler and
        // does nothing when none resolves; nothing here catches a SecurityException from
        // startActivity.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @param application
     * @return
     */
    public static boolean isMainProcess(Application application) {
        // The running processes are copied into a local list, so a null ActivityManager or a null
        // list from getRunningAppProcesses leaves it empty and the method returns false.
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            processes.addAll(am.getRunningAppProcesses());
        }
        String packageName = application.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The main process is the one whose name equals the package name. A secondary process
            // declared with a suffix, such as com.x:push, shares the package but has a different
            // process name, so it gets false.
            if (process.pid == myPid && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断指定的Activity是否在运行的任务中
     *
     * @param className
     * @return
     */
    public static boolean isActivityRunning(String className) {
        ActivityManager am = (ActivityManager) LibCommonConfig.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are scanned. The top activity is compared by its short class
        // name and the base activity by its full class name, so for class com.x.ui.Main in package
        // com.x the argument must be .ui.Main to match a top activity and com.x.ui.Main to match a
        // base activity. On Android 5.0 and later this call lists only the caller's own tasks.
        for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(100)) {
            if (task.topActivity.getShortClassName().equals(className) || task.baseActivity.getClassName().equals(className)) {
                Log.i(TAG, task.topActivity.getPackageName() + " info.baseActivity.getPackageName()="
                        + task.baseActivity.getPackageName());
                return true;
            }
        }
        return false;
    }

    public static String getCarImageUrl(int modelId) {

        StringBuilder imageUrl = new StringBuilder();
        // A model id of 0 yields an empty string rather than a URL; any other id, negative ones
        // included, is appended and followed by .png.
        if (0 != modelId) {
            imageUrl.append("http://image.carimg.example/wap/car/1/").append(modelId).append(".png");
        }
        return imageUrl.toString();
    }

    /**
     * 系统定位服务(GPS 或网络定位)是否打开
     */
    public static boolean isLocationServiceEnabled(Context context) {
        android.location.LocationManager manager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled; a null LocationManager
        // gives false instead of throwing.
        return manager != null && (manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 打开定位设置界面
     */
    public static void openLocationSettings(Context context) {

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets this start from a non-Activity context such as the Application. If the
        // location settings screen is missing, the same intent is retried with the general
        // settings action, and a second failure is only printed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void openAppSettings(Context context) {

        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above open the per-app details screen for this package; API 8 and below target
        // the settings app's InstalledAppDetails class with the package passed as an extra. There
        // is no try/catch here, so an ActivityNotFoundException from startActivity reaches the
        // caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    /**
     * 判断应用是否安装
     *
     * @param packageName packgename
     * @return
     */
    public static boolean isPackageInstalled(String packageName) {
        boolean isInstalled = false;

        PackageInfo packageInfo;
        try {
            // getPackageInfo with flags 0 throws NameNotFoundException for an unknown package,
            // which maps to not installed. Where package visibility rules apply, a package this
            // app has not declared it queries can also look absent.
            packageInfo = LibCommonConfig.getApplication().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }

        if (packageInfo == null) {
            isInstalled = false;
        } else {
            isInstalled = true;
        }

        return isInstalled;
    }

    /**
     * 判断微信是否安装
     *
     * @return
     */
    public static boolean isWeChatInstalled() {
        // Checks one fixed package name through isPackageInstalled, so the same visibility rules
        // apply.
        return isPackageInstalled("com.tencent.mm");
    }

    /**
     * 打开地图
     *
     * @param activity
     */
    public static void openMap(Activity activity, String lng, String lat, String name) {

        // The geo URI puts latitude before longitude, while the parameters take longitude first:
        // openMap(a, "20.25", "10.5", "Hall") builds geo:10.5,20.25?q=Hall.
        String url = "geo:" + lat + "," + lng + "?q=" + name;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtils.show("没有安装导航应用");
        }
    }


    /**
     * 根据图片路径获取图片大小（路径中形如 _w160_h107_ 的部分）
     *
     * @param path
     * @return
     */
    public static int[] parseImageSize(String path) {
        // Only strings that start with http are parsed; anything else, including null or empty
        // input, returns null at once.
        if (StringUtils.isEmpty(path) || !path.startsWith("http")) {
            return null;
        }
        int[] imageSize = null;
        String temp = new String(path);
        String key1 = "/w";
        // The first "/w" after the scheme's "//" is used, wherever it sits in the path.
        int location = temp.indexOf(key1, temp.indexOf("//") + 2);
        if (-1 != location) {
            String key2 = "_h";
            int location2 = temp.indexOf(key2, location);
            if (-1 != location2) {
                try {
                    String width = temp.substring(location + key1.length(), location2);
                    String height = temp.substring(location2 + key2.length(), temp.indexOf("_", location2 + key2.length()));
                    imageSize = new int[]{Integer.parseInt(width), Integer.parseInt(height)};
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return imageSize;
    }

    /**
     * 复制文本到粘贴板
     *
     * @param context
     * @param text
     */
    public static void copyToClipboard(Context context, String text) {
        // The text is trimmed before copying, so "  abc " is stored as "abc"; a null text throws
        // NullPointerException here.
        text = text.trim();
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);

    }

    /**
     * Returns obj unchanged so the call can be used inline; the message names the value, e.g.
     * requireNonNull(cb, "callback") throws "callback must not be null".
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message + " must not be null");
        }
        return obj;
    }

    public static void dismissDialogSafely(Activity activity, Dialog dialog) {
        try {
            // The dialog is dismissed only while it is showing and the given Activity exists and
            // is not finishing; once the activity is finishing this does nothing. Any exception
            // from dismiss is printed and swallowed.
            if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialogSafely(Activity activity, Dialog dialog) {
        try {
            // Mirrors dismissDialogSafely: show runs only for a dialog that is not yet showing and
            // an Activity that exists and is not finishing, which also blocks a second show of the
            // same dialog.
            if (dialog != null && !dialog.isShowing() && activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示对话框安全方法
     * 进行了异常处理、重复性检测
     * 验证Activity是否存在，可以避免部分手机由于Activity非法导致的dialog.show()出错
     * @param dialog
     */
    public static void showDialogIfAlive(Dialog dialog) {
        if(dialog == null)
            return;
        Context context = dialog.getContext();
        // The Activity is taken from the dialog itself rather than passed in. The finishing check
        // applies only when that context is an Activity instance; any other context type counts as
        // alive.
        boolean isFinish = context instanceof Activity ? ((Activity) context).isFinishing() : false;
        if (!dialog.isShowing() && context != null && !isFinish) {//rule out duplicated show()
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏对话框安全方法
     * 进行了异常处理、重复性检测
     * 验证Activity是否存在，可以避免部分手机由于Activity非法导致的dialog.dismiss()出错
     * @param dialog
     */
    public static void dismissDialogIfAlive(Dialog dialog) {
        if(dialog == null)
            return;
        Context context = dialog.getContext();
        // Same rule as showDialogIfAlive: a finishing Activity context blocks the dismiss, a
        // non-Activity context does not, and a dialog that is not showing is left alone.
        boolean isFinish = context instanceof Activity ? ((Activity) context).isFinishing() : false;
        if (dialog.isShowing() && context != null && !isFinish) {//rule out duplicated dismiss()
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取屏幕像素密度
     * 屏幕像素密度比例因子：
     * 1 代表中密度(160dpi)
     * 0.75 代表低密度(120dpi)
     * 1.5 代表高密度(240dpi)
     * 2.0 代表超高密度(320dpi)
     *
     * @param context
     * @return
     */

    public static float getScreenDensity(Context context) {

        return context.getResources().getDisplayMetrics().density;
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Metrics come from LibCommonConfig rather than from a window, so getScreenWidth(),
        // getScreenHeight(), dpToPx(float) and dpToPxCached all depend on what it holds.
        return LibCommonConfig.getDisplayMetrics();
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the metrics of the activity's default display at call time, unlike the no-argument
        // overload, which uses the metrics held by LibCommonConfig.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取应用内实际的屏幕宽
     *
     * @return
     */
    public static int getScreenWidth() {

        return CommonUtils.getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @return
     */
    public static int getScreenHeight() {

        return CommonUtils.getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int statusBarHeight = 0;
        // Below API 15 the top of the visible window frame is used. From API 15 the framework's
        // internal status_bar_height dimen id is read through reflection, and any reflection
        // failure is logged and leaves 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Rect frame = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        } else {
            try {
                Class localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                // The static field holds an int resource id; it is turned into a string and parsed
                // back before getDimensionPixelSize converts the dimension to pixels.
                int i = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                statusBarHeight = getResources().getDimensionPixelSize(i);
            } catch (Exception e) {
                Log.e("fail", "get status bar height fail");
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * 获取横竖屏方向
     *
     * @return true 为竖屏状态
     */
    public static boolean isPortrait() {
        // Uses the application's current configuration, so any orientation other than
        // ORIENTATION_PORTRAIT gives false.
        return LibCommonConfig.getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 获取底部导航栏的高度
     * @param context
     * @return 底部导航栏的高度，没有则返回0
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        try {
            int resourceId = 0;
            //获取是否存在NavigationBar
            int rid = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
            // The height is read only when the framework flag config_showNavigationBar exists and
            // is true; a missing flag (id 0), a false flag or any exception leaves the result at
            // 0.
            if (rid != 0 && context.getResources().getBoolean(rid)) {
                resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationBarHeight;
    }

    /**
     * 沉浸式方式，隐藏虚拟按键
     */
    public static void setImmersiveMode(Activity activity) {
        try {
            // setSystemUiVisibility replaces the whole flag set, so this clears any flags set
            // earlier by the other helpers here. IMMERSIVE without STICKY keeps the navigation bar
            // hidden until the user swipes it back, after which the hide flags are cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置稳定布局
     */
    public static void setLayoutFullScreen(Activity activity) {
        try {
            // Only LAYOUT_STABLE is set, and because the value replaces the previous flags this
            // also undoes the hidden-bar flags from setImmersiveMode or hideNavigationBar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全屏（隐藏状态栏），布局不受屏幕边界限制
     */
    public static void enableTranslucentStatus(Activity activity) {
        try {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // FLAG_FULLSCREEN goes through the window attributes while FLAG_LAYOUT_NO_LIMITS is
            // added directly; disableTranslucentStatus removes both the same way, so the two calls
            // undo each other.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 沉浸式体验方式，隐藏虚拟按键和状态栏
     */
    public static void hideNavigationBar(Activity activity) {
        // Below API 19 the system clears the hide-navigation flag on the next user touch; from API
        // 19 IMMERSIVE_STICKY lets a swipe show the bars briefly and then hides them again without
        // clearing the flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 退出全屏，恢复状态栏
     */
    public static void disableTranslucentStatus(Activity activity) {
        try {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // Clearing only the FLAG_FULLSCREEN bit keeps every other attribute flag as it was.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换状态栏显示方式
     * @param activity
     * @param isDark true 显示状态栏，false 全屏隐藏状态栏
     */
    public static void setStatusBarDark(Activity activity, boolean isDark) {
        // Both branches replace the whole system UI flag set. true keeps the status bar visible
        // with a stable layout; false also hides it and lets content lay out under it, with
        // IMMERSIVE_STICKY letting a swipe reveal it briefly.
        if (isDark) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * 获取窗口可见区域的顶部位置
     *
     * @param activity
     *
     * @return
     */
    public static int getVisibleTop(Activity activity) {

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Equals the status bar height while that bar is shown, since the visible frame starts
        // just below it.
        return frame.top;
    }

    /**
     * 获取状态栏的高度
     *
     * @return
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // Looks the framework dimen up by name; a missing dimen gives id 0 and the height
            // stays 0, and a lookup failure is printed and also gives 0.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获取应用窗口可用高度（已减去状态栏高度，减去导航栏高度）
     *
     * @param activity
     *
     * @return
     */
    public static int getVisibleHeight(Activity activity) {

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame leaves out areas covered by system windows, so the soft keyboard
        // shrinks this value while it is shown.
        return frame.height();
    }

    /**
     * android 5.0以上将状态栏设置为透明效果
     * @param activity
     */
    public static void setTransparentStatusBar(Activity activity) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                // LAYOUT_FULLSCREEN lets content draw under the now transparent status bar, so the
                // top of the layout needs its own inset, for instance from getStatusBarHeight().
                // Below API 21 nothing is changed.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Resources getResources() {

        // Application-level resources used by several helpers here; a null application from
        // LibCommonConfig makes this throw NullPointerException.
        return LibCommonConfig.getApplication().getResources();
    }

    public static int getColorValue(int resId) {
        int colorValue;
        try {
            // A missing id throws Resources.NotFoundException, which is caught so callers get a
            // colour either way.
            colorValue = LibCommonConfig.getApplication().getResources().getColor(resId);
        } catch (Exception e) {
            // Opaque white.
            colorValue = Color.WHITE;
            e.printStackTrace();
        }
        return colorValue;
    }

    public static Drawable getDrawableSafely(int resId) {
        Drawable drawable;
        try {
            // On any failure a fully transparent ColorDrawable is returned, so callers never get
            // null from this method.
            drawable = LibCommonConfig.getApplication().getResources().getDrawable(resId);
        } catch (Exception e) {
            drawable = new ColorDrawable(Color.parseColor("#00000000"));
            e.printStackTrace();
        }
        return drawable;
    }

    public static ColorStateList getColorStateList(int id) {
        // No fallback here: an unknown id throws from Resources.
        return LibCommonConfig.getApplication().getResources().getColorStateList(id);
    }

    public static String getStringSafely(int resId) {

        String str;
        try {
            // A missing resource resolves to an empty string instead of an exception.
            str = LibCommonConfig.getApplication().getResources().getString(resId);
        } catch (Exception e) {
            str = "";
            e.printStackTrace();
        }
        return str;
    }

    public static String getStringFormatted(int resId, Object... formatArgs) {

        String str;
        try {
            // Both a missing id and a format error, such as arguments that do not fit the format
            // specifiers, are caught and yield an empty string.
            str = LibCommonConfig.getApplication().getResources().getString(resId, formatArgs);
        } catch (Exception e) {
            str = "";
            e.printStackTrace();
        }
        return str;
    }


    public static String[] getStringArray(int id) {

        return LibCommonConfig.getApplication().getResources().getStringArray(id);
    }

    public static int getDimensionValue(int resId) {
        // getDimension returns a float pixel value and the cast truncates it, so 10.8px becomes
        // 10, whereas getDimensionPixelSize below rounds and keeps any non-zero size at least 1
        // pixel.
        return (int) LibCommonConfig.getApplication().getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return LibCommonConfig.getApplication().getResources().getDimensionPixelSize(resId);
    }

    public static View inflateView(int layoutID) {

        View view = null;
        try {
            // Inflated with the application context and no parent, so the application theme
            // applies and the root element's layout attributes have no parent to use; an
            // InflateException gives null.
            view = LayoutInflater.from(LibCommonConfig.getApplication()).inflate(layoutID, null);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return view;
    }

    public static View inflateView(int resource, ViewGroup root, boolean attachToRoot) {

        // With attachToRoot true and a non-null root, LayoutInflater returns root itself rather
        // than the inflated view.
        return LayoutInflater.from(LibCommonConfig.getApplication()).inflate(resource, root, attachToRoot);
    }

    public static View inflateView(Context context,int resource, ViewGroup root, boolean attachToRoot) {

        return LayoutInflater.from(context).inflate(resource, root, attachToRoot);
    }

    public static View inflateView(Context context,int resource, ViewGroup root) {

        // The two-argument inflate attaches the result when root is non-null and then returns
        // root.
        return LayoutInflater.from(context).inflate(resource, root);
    }


    public static LayoutInflater getLayoutInflater() {

        Context context = LibCommonConfig.getApplication();
        LayoutInflater layoutInflater = null;
        // Returns null when LibCommonConfig has no application yet; the setEmptyView overloads
        // that inflate through it then fail with a NullPointerException.
        if (null != context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return layoutInflater;
        }
        return null;
    }

    public static LayoutInflater getLayoutInflater(Context context) {

        // A null context falls back to the application-wide inflater from the no-argument
        // overload.
        return context != null ? (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                : getLayoutInflater();
    }

    public static boolean isIntentAvailable(Intent intent) {

        // Uses GET_INTENT_FILTERS as the default query flag.
        return CommonUtils.isIntentAvailable(intent, PackageManager.GET_INTENT_FILTERS);
    }

    public static boolean isIntentAvailable(Intent intent, int flag) {

        PackageManager packageManager = LibCommonConfig.getApplication().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, flag);
        // A null result from queryIntentActivities counts as zero matches, so the answer is true
        // only when at least one activity resolves.
        int size = null == list ? 0 : list.size();
        if (size > 0) {
            return true;
        } else {
            return false;
        }
    }


    public static void failIfDebug(String errorMessage) {

        // In debug mode the error stops execution with a RuntimeException; otherwise it is only
        // logged through YLog and the caller carries on.
        if (LibCommonConfig.isDebugMode()) {
            throw new RuntimeException(errorMessage);
        } else {
            YLog.error("hh", errorMessage);
        }
    }

    /**
     * dp转为px
     */
    public static int dpToPx(Context context, float dp) {

        // Rounds to the nearest pixel: at density 1.5, 3dp is 4.5 + 0.5 = 5.0, returned as 5.
        // dpToPx(float) truncates the same value to 4.
        final float scale = context.getResources().getDisplayMetrics().density;
        // add 0.5f 四舍五入
        return (int) (dp * scale + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        // applyDimension multiplies by the density in getDisplayMetrics(), and the cast drops the
        // fraction instead of rounding: 3dp at density 1.5 gives 4.5, returned as 4.
        float pxResult = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dpValue, getDisplayMetrics());
        return (int)pxResult;
    }

    private static float cachedDensity = -1f;
    public static int dpToPxCached(float dpValue) {
        // 缓存1dp对应的像素值
        if(cachedDensity == -1f){
            // -1 marks the cache as unset; the pixel size of 1dp is computed once and reused for
            // the rest of the process, even if the metrics in LibCommonConfig change later.
            cachedDensity =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, CommonUtils.getDisplayMetrics());
        }
        // Multiplying by the cached factor and truncating matches dpToPx(float): 1.5dp at 2.625 px
        // per dp is 3.9375, returned as 3.
        float pxResult = cachedDensity * (float)dpValue;
        return (int)pxResult;
    }

    /**
     * px转为dp
     */
    public static int pxToDp(Context context, float px) {
        // Rounds to the nearest dp: 100px at density 2.75 is 36.36 + 0.5, returned as 36.
        final float scale = context.getResources().getDisplayMetrics().density;
        // add 0.5f 四舍五入
        return (int) (px / scale + 0.5f);
    }

    /**
     * Cache for getMinPixelSize; 0 or below means it has not been computed yet.
     */
    private static int minPixelSize = -1;

    /**
     * 获取最小等线宽
     *
     * @return 1dp的像素值，至少为1
     */
    public static int getMinPixelSize() {
        if (minPixelSize <= 0) {
            // dpToPx truncates, so at 0.75 px per dp one dp gives 0; the second check raises that
            // to 1 so the returned width is never zero.
            minPixelSize = dpToPx(1);
            if (minPixelSize <= 0) {
                minPixelSize = 1;
            }
        }
        return minPixelSize;
    }

    /**
     * sp转为px
     */
    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale, so sizes follow that system setting: 14sp
        // at scaledDensity 3.3 is 46.2 + 0.5, returned as 46.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }


    /**
     * string中占位符使用
     *
     * @param model
     * @param text
     *
     * @return
     */
    public static String replacePlaceholder(String model, String text) {
        // Every {0} in the template is replaced, not just the first. A template that isBlank
        // rejects returns an empty string.
        if (isBlank(model)) {
            return "";
        } else {
            return model.replace("{0}", text);
        }
    }

    /**
     * 从给定的地址下载二进制文件
     *
     * @param downloadUrl 目标地址
     *
     * @return
     * @throws Exception
     */
    public static byte[] downloadBytes(String downloadUrl) throws Exception {

        URL url = new URL(downloadUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only an HTTP 200 response returns bytes; any other status returns null. The connect
        // timeout is 6 seconds and no read timeout is set here. Connection and read exceptions are
        // not caught and reach the caller.
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(6 * 1000);
        if (conn.getResponseCode() == 200) {

            InputStream inputStream = conn.getInputStream();
            try {
                return readAllBytes(inputStream);
            } finally {
                // readAllBytes closes the stream when it finishes, but a read that throws leaves
                // it open, so this finally block closes it in every case; closeQuietly only prints
                // a failure.
                closeQuietly(inputStream);
            }
        }
        return null;
    }

    /**
     * 将View转换成Bitmap
     *
     * @param view
     *
     * @return
     */
    public static Bitmap viewToBitmap(View view) {
        // The view needs a non-zero size, since createBitmap throws for a width or height of 0, as
        // before layout. The background, or white when there is none, is painted first, so
        // transparent parts of the view come out white rather than clear.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     * @param view
     */
    public static void hideSoftInput(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // isActive reports whether the input method is serving any view; HIDE_NOT_ALWAYS
            // leaves a keyboard that was opened with SHOW_FORCED on screen.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     * @param view
     */
    public static Boolean hideSoftInputAlways(Context context, View view) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if ((imm != null)) {
            // Flags 0 hide the keyboard however it was shown. The boxed result is what
            // hideSoftInputFromWindow returned, or false when no input method manager is
            // available.
            boolean hidden = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return Boolean.valueOf(hidden);
        }
        return Boolean.valueOf(false);
    }

    public static boolean showSoftInput(Context context, View view) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if ((imm != null)) {
            // SHOW_IMPLICIT leaves the decision to the system, and the view generally needs focus
            // for the request to take effect. The method returns false on every path, whatever the
            // outcome.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
        return false;
    }

    /**
     * 隐藏焦点关闭键盘
     *
     * @param mActivity
     */
    public static void hideKeyboardFromFocus(Activity mActivity) {
        if (mActivity != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token comes from the currently focused view; with no focused view, or no window
            // token yet, nothing is hidden.
            View view = mActivity.getCurrentFocus();
            if (view != null) {
                IBinder iBinder = view.getWindowToken();
                if ((imm != null) && (iBinder != null)) {
                    imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    public static void hideKeyboardIfActive(Context context, View editText) {
        // Null arguments return early; otherwise this behaves like hideSoftInput.
        if (editText == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 保存数据到文本
     *
     * @param filename
     * @param filedata
     * @param context
     *
     * @throws Exception
     */
    public static void saveFile(String filename, String filedata, Context context) throws Exception {

        FileOutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any existing file of that name in the app's internal files
            // directory. Exceptions are caught and printed here, so despite the throws clause a
            // failed write does not reach the caller.
            ErrorLogger.logSave("save filename= ", "file= " + filename);
            outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(outputStream);

            osw.write(filedata);
            // Closing the writer flushes the text, encoded with the platform default charset, and
            // closes the underlying stream; the later closes on that stream have no further
            // effect.
            osw.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(outputStream);
        }
    }

    /**
     * 加载存在文本的数据
     *
     * @param filename
     * @param context
     *
     * @return
     */
    public static String readFile(String filename, Context context) {

        ErrorLogger.logDebug(TAG, "readFile= " + filename);
        String result = null;
        FileInputStream inputStream = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            File folder = context.getFilesDir();
            File filepath = new File(folder, filename);
            // A missing file returns null without opening anything, and a read error also returns
            // null. The bytes are decoded with the platform default charset.
            if (filepath.exists()) {
                inputStream = context.openFileInput(filename);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                inputStream.close();
                byte[] data = out.toByteArray();
                result = new String(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * 将inputstream读取到String中
     *
     * @param inStream
     *
     * @return
     */
    public static String readStream(InputStream inStream) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
        StringBuilder sBuilder = new StringBuilder();
        String line = null;
        try {
            // readLine strips each line ending and a newline is appended in its place, so a
            // CRLF-separated "a" and "b" come back as "a\nb\n", always ending in a newline once
            // there is a line. An I/O error keeps the lines read so far, and the stream is closed
            // in every case.
            while ((line = reader.readLine()) != null) {
                sBuilder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sBuilder.toString();
    }


    public static byte[] readBytes(InputStream inStream) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len = 0;
        byte[] buffer = new byte[1024];
        try {
            // A read error is logged and the bytes read up to that point are still returned; both
            // streams are closed afterwards.
            while ((len = inStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            ErrorLogger.logError(TAG, "file is no exits");
            e.printStackTrace();
        }

        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Get请求
     *
     * @param requestUrl
     *
     * @return
     */
    public static String httpGet(String requestUrl) {

        String result = null;
        ErrorLogger.logDebug(TAG, "requestUrl= " + requestUrl);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
            // Both timeouts are 30 seconds. A non-success status makes getInputStream throw; that,
            // like any other failure, is printed and leaves the result null. A successful body is
            // decoded with the platform default charset.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("GET");
            byte[] response = readAllBytes(conn.getInputStream());
            result = new String(response);

        } catch (Exception e) {
            e.printStackTrace();
        }

        ErrorLogger.logDebug(TAG, "reponseResult= " + result);
        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws Exception {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer    = new byte[1024];
        int    num = 0;
        // Reads in 1 KB chunks until end of stream and then closes the stream itself, so callers
        // cannot reuse it afterwards. If a read throws, the exception propagates and the stream
        // stays open for the caller to close.
        while ((num = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, num);
        }
        inputStream.close();
        return bos.toByteArray();
    }

    /**
     * 判断是否支持相机
     *
     * @param context
     *
     * @return
     */
    public static boolean hasCamera(Context context) {

        // FEATURE_CAMERA refers to a rear-facing camera, so a device with only a front camera
        // reports false.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * 判断是否Wi-Fi连上
     *
     * @param context
     *
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager wifiManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Asks about the Wi-Fi network type, not the active network, so this is true only while
        // Wi-Fi itself is connected.
        return wifiManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

    /**
     * 将网络状态名称转成编码
     *
     * @return
     */
    public static int getNetworkTypeCode() {
        int code = 0;
        try {
            // DeviceInfo.getNetworkType() values are remapped with the same cases as
            // getNetworkTypeName: 3 gives 1 (wifi), 1 gives 2 (2g), 2 gives 3 (3g), 4 gives 4
            // (4g); any other value or an exception gives 0.
            switch (DeviceInfo.getNetworkType()) {
                case 3:
                    code = 1;
                    break;

                case 1:
                    code = 2;
                    break;

                case 2:
                    code = 3;
                    break;

                case 4:
                    code = 4;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }


    /**
     * 判断网络状态名称
     *
     * @return
     */
    public static String getNetworkTypeName() {
        String name = "other";
        try {
            // Any value outside the four cases, or an exception, leaves the name as other.
            switch (DeviceInfo.getNetworkType()) {
                case 3:
                    name = "wifi";
                    break;

                case 1:
                    name = "2g";
                    break;

                case 2:
                    name = "3g";
                    break;

                case 4:
                    name = "4g";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 判断外部存储卡是否加载完毕
     *
     * @return
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public static boolean isSdCardMounted2() {
        // Comparing from the constant side returns false for a null state instead of throwing;
        // otherwise it gives the same answer as isSdCardMounted.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }


    /**
     * 判断字符串是否为空
     *
     * @param str
     *
     * @return
     */
    public static boolean isBlank(String str) {
        // Besides what StringUtils.isEmpty rejects, only a string of exactly one space counts as
        // blank; two spaces or a tab do not.
        return StringUtils.isEmpty(str) || " ".equals(str);
    }

    public static boolean isEmptyArray(String[] strArray) {

        // Null and zero-length arrays both count as empty.
        return null == strArray || strArray.length == 0;
    }


    /**
     * 判断字符串是否为数字
     *
     * @param str
     *
     * @return
     */
    public static boolean isNumeric(String str) {
        // Accepts an optional minus sign, digits, and an optional fraction with at least one
        // digit: -3.14 and 42 match, while 3., .5 and +1 do not. The pattern is compiled on every
        // call.
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        return pattern.matcher(str).matches();
    }

    /**
     * 高亮字符串
     *
     * @param text
     * @param keyword
     * @param colorId
     *
     * @return
     */
    public static SpannableStringBuilder highlightText(String text, String keyword, int colorId) {
        SpannableStringBuilder style = null;
        if (isBlank(text) || isBlank(keyword)) {
            style = new SpannableStringBuilder(text);
        } else if (!text.contains(keyword)) {
            style = new SpannableStringBuilder(text);
        } else {
            // Only the first occurrence is coloured: for text abcab and keyword ab the span covers
            // 0 to 2. SPAN_EXCLUSIVE_INCLUSIVE extends the colour to text later inserted at the
            // end of the match. The colour comes from getColorValue, so a bad colorId colours it
            // white.
            int start = text.indexOf(keyword);
            int end = start + keyword.length();
            style = new SpannableStringBuilder(text);
            style.setSpan(new ForegroundColorSpan(getColorValue(colorId)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }

    public static int parseIntWithComma(String str) {
        if (StringUtils.isEmpty(str)) {
            return 0;
        }
        // Every comma is removed before parsing, so "1,234,567" gives 1234567; empty input gives
        // 0, but other non-numeric text still throws NumberFormatException.
        return Integer.parseInt(str.replace(",", ""));
    }

    public static String replaceRegexWithSpace(String regex, String src) {
        if (src == null) {
            return "";
        }
        // Each match of regex becomes a single space; a null source gives an empty string.
        return src.replaceAll(regex, " ");
    }

    /**
     * 是否是非负数（整数或最多两位小数）
     */
    public static boolean isValidNumber(String input) {

        if (input == null) return false;

        // Allows 0 or an integer without leading zeros, optionally with one or two decimals: 0,
        // 12, 0.5 and 12.34 pass; 01, 1.234, 1. and -1 fail.
        return Pattern.matches("^([1-9]\\d*|[0])\\.\\d{1,2}$|^[1-9]\\d*$|^0$", input);
    }

    /**
     * 将参数组合成一个query
     * @param eventMap
     *
     * @return
     */
    public static String buildQueryString(Map<String,String> eventMap) throws Exception{
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        int i = 0;
        // Entries follow the map's iteration order; values are URL-encoded as UTF-8 while keys are
        // written as they are. Entries whose value isBlank rejects are skipped, so {a: "x y", b:
        // ""} gives ?a=x+y, and an empty map gives just ?.
        for (Map.Entry<String, String> entry : eventMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if(!isBlank(value)) {
                // Only the first written entry is written without a leading "&".
                if (i == 0) {
                    sb.append(key + "=").append(URLEncoder.encode(value, "UTF-8"));
                } else {
                    sb.append("&" + key + "=").append(URLEncoder.encode(value, "UTF-8"));
                }
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * 过滤多余位数，增加逗分
     *
     * @param number
     *
     * @return
     */
    public static String formatWithGrouping(double number) {

        // The value is rounded with Math.round, half up, then grouped with the default locale's
        // separator: 1234567.6 becomes 1,234,568 where that separator is a comma. The zero flag
        // with width 1 adds no padding.
        return String.format(Locale.getDefault(), "%1$,01d", Math.round(number));
    }

    public static String urlDecodeSafely(String value) {
        String decodedValue = "";
        if (isBlank(value)) {
            decodedValue = "";
        } else {
            try {
                // This URLDecoder overload uses the platform default charset; a malformed escape
                // such as a lone % throws IllegalArgumentException, which is caught and returns an
                // empty string.
                decodedValue = URLDecoder.decode(value);
            } catch (Exception e) {
                decodedValue = "";
                e.printStackTrace();
            }
        }
        return decodedValue;
    }

    /**
     * 保留一位小数
     *
     * @param number
     *
     * @return
     */
    public static String formatOneDecimal(double number) {
        String fString = null;
        // new BigDecimal(double) takes the exact binary value, which is rounded half up to one
        // decimal and narrowed to float. A result ending in .0 is printed without it: 2.04 becomes
        // 2, and 1.25 becomes 1.3.
        float f = new BigDecimal(number).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        fString = f + "";
        if (fString.endsWith(".0")) {
            fString = "" + (int) f;
        }
        return fString;
    }


    /**
     * 保留一位小数
     *
     * @param f
     *
     * @return
     */
    public static String formatOneDecimal(float f) {

        // Same rounding as the double overload but without the .0 trimming, so 2.0f returns 2.0.
        return new BigDecimal(f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "";
    }

    /**
     * 保留n位小数
     *
     * @param decimal
     * @param number
     *
     * @return
     */
    public static String formatDecimal(int decimal, float number) {

        // Rounds to the given number of decimals, but the float's own toString decides the output,
        // so trailing zeros go: formatDecimal(2, 1.5f) returns 1.5, not 1.50.
        float f = new BigDecimal(number).setScale(decimal, BigDecimal.ROUND_HALF_UP).floatValue();

        return f + "";
    }

    /**
     * 将大数字转化为带单位的数字
     *
     * @param n
     *
     * @return
     */
    public static String formatCountWithUnit(int n) {
        // Up to 9999 the number is printed as is; up to 99,999,999 it is shown in units of 10,000
        // with the 万 suffix, and above that in units of 100,000,000 with 亿. For example 12345
        // becomes 1.2345, rounded by formatOneDecimal to 1.2万, and 20000 becomes 2万.
        if (n <= 9999) {
            return Integer.toString(n);
        } else if (n <= 99999999) {
            return CommonUtils.formatOneDecimal(n / 10000.0d) + "万";
        } else {
            return CommonUtils.formatOneDecimal(n / 100000000.0d) + "亿";
        }
    }

    /**
     * 将大数字转化为带单位的数字
     *
     * @param n
     *
     * @return
     */
    public static String formatCountWithUnit(int decimal, int n) {
        if (n <= 9999) {
            return Integer.toString(n);
        } else if (n <= 99999999) {
            // Same thresholds as the one-argument version, but formatDecimal keeps the requested
            // places and does not trim .0, so formatCountWithUnit(1, 20000) gives 2.0万.
            return CommonUtils.formatDecimal(decimal,n / 10000.0f) + "万";
        } else {
            return CommonUtils.formatDecimal(decimal,n / 100000000.0f) + "亿";
        }
    }

    public static String formatWanString(String str) {
        int tempNum = 0;
        try {
            tempNum = Integer.parseInt(str);
            // Numeric strings above 9999 are shown in units of 10,000, so 15000 gives 1.5万;
            // smaller values come back as the original string, and unparsable input gives 0.
            if (tempNum > 9999) {
                return CommonUtils.formatOneDecimal((double) (tempNum / 10000f)) + "万";
            } else {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 格式化提示符
     *
     * @param data 带过滤数据
     * @return String 格式化后数据
     */
    public static String capBadgeCount(String data) {
        String temp;
        try {
            int tempNum = Integer.parseInt(data);
            // Counts above 999 are capped as 999+; anything else, negatives included, is printed
            // as parsed. Input with spaces, such as " 5", fails parseInt and gives 0.
            if (tempNum > 999) {
                temp = "999+";
            } else {
                temp = tempNum + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            temp = "0";
        }

        return temp;
    }

    /**
     * 格式化提示符
     *
     * @param num 待过滤数据
     * @return String 格式化后数据
     */
    public static String capBadgeCount(int num) {

        // Same cap as the String overload, without the parsing step.
        if (num > 999) {
            return "999+";
        } else {
            return num + "";
        }
    }

    /**
     * 格式化数字字符串
     * <p>
     * 将字符串形式的数字格式化为格式化比如千分位、百分号、科学计算法等
     * <p>
     * 用法参考{@link java.text.DecimalFormat #format(double)}
     *
     * @param number 数字字符串
     * @param format 数字格式化格式
     * @return 格式化后的数字字符串
     */
    public static String formatNumber(String number, String format) {

        String result = number == null ? "" : number;
        try {
            if (number == null) {
                number = "";
            }

            // The pre-check allows only digits, minus signs and dots in any order, so text like
            // 12a is rejected before parsing. A rejected string and a parse failure such as 1.2.3
            // both fall back to the unformatted input, or an empty string for null. For example
            // 1234.5 with pattern #,##0.00 gives 1,234.50 in a locale that groups with commas.
            String regex = "^[\\-\\d\\.]+$";
            if (!Pattern.matches(regex, number)) {
                throw new NumberFormatException();
            }
            result = new java.text.DecimalFormat(format).format(Double.parseDouble(number));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatWanFloat(int n) {
        if (n > 10000) {
            // Only values strictly above 10000 are abbreviated: 10000 stays 10000, while 12345
            // becomes 1.2w. The format uses the default locale, so the decimal separator can
            // differ.
            return String.format("%1$.1fw", n * 1.0f / 10000);
        } else {
            return String.valueOf(n);
        }
    }

    public static int getDisplayWidth(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            // Characters above U+00FF count as two columns and the rest as one, so ab中 has width
            // 4; each UTF-16 unit is counted on its own. A null string throws here, unlike
            // getDisplayWidthChars, which returns 0.
            if ((int) s.charAt(i) > 255) {
                length += 2;
            } else {
                length += 1;
            }
        }
        return length;
    }

    public static int getDisplayWidthChars(String s) {
        if (s == null || s.length() == 0) {
            return 0;
        }
        int length = 0;
        char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if ((int) charArray[i] > 255) {
                length += 2;
            } else {
                length += 1;
            }
        }
        return length;
    }

    public static int getLength(String s) {
        return s.length();
    }

    public static String unicodeDecode(String unicodeStr) {
        if (StringUtils.isEmpty(unicodeStr)) {
            return "";
        }
        try {
            // Each 0x is first turned into a backslash, then the text is split on the backslash-u
            // escape marker. The piece before the first marker is discarded and each later piece
            // must be entirely hexadecimal, so two escapes holding 0041 and 0042 give AB, while
            // any trailing non-hex text makes parseInt fail and the whole result becomes an empty
            // string.
            String str = unicodeStr.replace("0x", "\\");
            StringBuilder sb = new StringBuilder();
            String[] hex = str.split("\\\\u");
            for (int i = 1; i < hex.length; i++) {
                // 转换出每一个代码点
                int data = Integer.parseInt(hex[i], 16);
                // 追加成string
                sb.append((char) data);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 监测app是否在前台
     *
     * @param activityContext
     *
     * @return
     */
    public static boolean isAppInForeground(Context activityContext) {

        // From 5.0 the process importance is checked, and below it the package of the top task.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            //5.0及以上
            ActivityManager am = (ActivityManager) activityContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            String name = activityContext.getApplicationContext().getPackageName();
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process whose name equals the package name is checked, so a foreground
                // secondary process of the app is not counted, and the importance must be exactly
                // IMPORTANCE_FOREGROUND.
                if (process.processName.equals(name) && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        } else {
            ActivityManager am = (ActivityManager) activityContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            try {
                // Below Android 5.0 the package of the top activity of the most recent task
                // decides. The task list is queried again for that lookup, and any failure is
                // printed and treated as background.
                if (tasks != null && tasks.size() > 0) {
                    String pkg = am.getRunningTasks(1).get(0).topActivity.getPackageName();

                    if (!StringUtils.isEmpty(pkg)
                            && pkg.equals(activityContext.getApplicationContext()
                            .getPackageName())) {
                        return true;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }
        return false;
    }

    /**
     * 检查是否是可调式状态
     *
     * @param context
     *
     * @return
     */
    public static boolean isDebuggable(Context context) {

        boolean debuggable = false;

        try {
            // Reads the FLAG_DEBUGGABLE bit from this app's ApplicationInfo, which follows the
            // manifest's debuggable setting rather than LibCommonConfig.isDebugMode().
            debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
			/*debuggable variable will remain false*/
        }

        return debuggable;
    }

    /**
     * 获取app版本号
     *
     * @param context
     *
     * @return
     */
    public static String getVersionName(Context context) {

        String pkVersionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // An unknown package leaves the empty string; a manifest without versionName yields
            // null.
            pkVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pkVersionName;
    }

    /**
     * 获取app版本号
     *
     * @return
     */
    public static int getVersionCode() {

        Context context = LibCommonConfig.getApplication();
        // -1 signals failure. This overload catches every exception, a missing application
        // included, whereas getVersionCode(Context) catches only NameNotFoundException.
        int versionCode = -1;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取app versionCode
     *
     * @param context
     *
     * @return
     */
    public static int getVersionCode(Context context) {

        int pkVerionCode = -1;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            pkVerionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pkVerionCode;
    }


    public static void logMemoryInfo(String owernTAG, Activity mActivity) {

        ActivityManager am = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // availMem and threshold are in bytes; shifting right by 10 divides by 1024, so
        // 2,147,483,648 bytes is logged as 2097152k.
        ErrorLogger.logInfo(owernTAG, "系统剩余内存:" + (memoryInfo.availMem >> 10) + "k");
        ErrorLogger.logInfo(owernTAG, "系统是否处于低内存运行：" + memoryInfo.lowMemory);
        ErrorLogger.logInfo(owernTAG, "当系统剩余内存低于" + (memoryInfo.threshold >> 10) + "k时就看成低内存运行");
    }

    // 描述
    public static String describeTrimMemoryLevel(int level) {
        // Only exact matches of the listed trim levels get a description; any other level value
        // falls through to the generic text at the end.
        if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            return "TRIM_MEMORY_COMPLETE：内存不足，并且该进程在后台进程列表最后一个，马上就要被清理";
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            return "TRIM_MEMORY_MODERATE：内存不足，并且该进程在后台进程列表的中部";
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            return "TRIM_MEMORY_BACKGROUND：内存不足，并且该进程是后台进程";
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            return "TRIM_MEMORY_UI_HIDDEN：内存不足，并且该进程的UI已经不可见了";
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            return "TRIM_MEMORY_RUNNING_CRITICAL：内存不足(后台进程不足3个)，并且该进程优先级比较高，需要清理内存";
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            return "TRIM_MEMORY_RUNNING_LOW：内存不足(后台进程不足5个)，并且该进程优先级比较高，需要清理内存";
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE) {
            return "TRIM_MEMORY_RUNNING_MODERATE：内存不足(后台进程超过5个)，并且该进程优先级比较高，需要清理内存  ";
        }
        return "没有描述";
    }

    public static void logTrimMemory(String owernTAG, int level) {

        // Nothing is logged when the tag is empty.
        if (!StringUtils.isEmpty(owernTAG)) {
            ErrorLogger.logInfo(owernTAG, "onTrimMemoryLevel " + level + " " + describeTrimMemoryLevel(level));
        }
    }

    /**
     * 调试模式下输出当前进程信息
     *
     * @param context
     */
    public static void logProcessInfo(Context context, String owernTag) {

        // Returns at once outside debug mode; in debug mode every running-process entry with this
        // pid is logged.
        if (!LibCommonConfig.isDebugMode()) {
            return;
        }
        int myPid = android.os.Process.myPid();
        String processName;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo i : am.getRunningAppProcesses()) {
            if (i.pid == myPid) {
                processName = i.processName;
                ErrorLogger.logInfo(TAG, owernTag + " pid is: " + myPid + ", processName is: " + processName);
            }
        }
    }

    public static String getProcessName(int pid) {

        BufferedReader reader = null;
        String code = null;
        try {
            // /proc/<pid>/cmdline holds NUL-separated arguments with no newline, so readLine
            // returns the whole content, and trim removes trailing NUL characters because it
            // strips every char up to U+0020. Any failure returns null.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            code = reader.readLine();
            if (!StringUtils.isEmpty(code)) {
                code = code.trim();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return code;
    }

    /**
     * 校验集合中的数据是否为空，以及集合的size是否为num
     *
     * @param list 待检测的集合
     * @param num
     * @return
     */
    public static boolean isListOfSize(List<?> list, int num) {
        // True only when ListUtils.isEmpty reports the list as non-empty and it has exactly num
        // elements.
        return ((!ListUtils.isEmpty(list)) && (list.size() == num));
    }


    /**
     * 浅拷贝集合（元素本身不复制）
     *
     * @param list
     * @param <T>
     *
     * @return
     */
    public static <T> ArrayList<T> copyList(List<T> list) {
        ArrayList<T> copyList = null;
        if (null == list) {
            copyList = null;
        } else {
            copyList = new ArrayList<T>();

            // Only references are copied: the new list is independent in size and order but shares
            // its elements with the source. A null source gives null rather than an empty list.
            for (T item : list) {
                copyList.add(item);
            }
        }
        return copyList;
    }

    /**
     * 拷贝从start到end之间的list
     * 如果list的size小于end，则拷贝list的size小于end的部分。
     * 如果start等于end，则返回一个空list
     * @param list 源数据
     * @param start 开始的位置
     * @param end 结束的位置
     * @param <T>
     * @return
     */
    public static <T> ArrayList<T> copyListRange(List<T> list, int start, int end) {
        ArrayList<T> copyList = null;
        if (null == list) {
            copyList = null;
        } else {
            copyList = new ArrayList<T>();
            int size = list.size();
            // Copies indices start to end - 1, stopping early at the list size: a 5-element list
            // with start 3 and end 10 yields elements 3 and 4, and start >= end yields an empty
            // list. A negative start makes list.get throw.
            for (int i = start; i < end && i < size; i++) {
                copyList.add(list.get(i));
            }
        }
        return copyList;
    }

    public static void setEmptyView(ListView listView, String message) {
        if(listView != null){
        	View layout = null;
        	// An existing empty view is reused, so the layout is inflated and set only once per
        	// list. Whatever view is reused must contain a TextView with id msg, as the lookup
        	// result is used without a null check. An empty message keeps the layout's own text.
        	if(listView.getEmptyView() != null){
        		layout = listView.getEmptyView();
        	}else{
        		layout = LayoutInflater.from(listView.getContext()).inflate(R.layout.common_empty_no_data, null);
        		listView.setEmptyView(layout);
        	}
            TextView view = (TextView) layout.findViewById(R.id.msg);
            if(!StringUtils.isEmpty(message))
            	view.setText(message);
        }
    }

    public static void setEmptyView(ListView listView, int bg, String message){
        if(listView != null){
        	View layout = null;
        	if(listView.getEmptyView() != null){
        		layout = listView.getEmptyView();
        	}else{
        		// Inflates through the application inflater, which is null before LibCommonConfig
        		// has an application. The reused or new view must also contain an ImageView with
        		// id image_empty, whose background is set on every call.
        		layout = getLayoutInflater().inflate(R.layout.common_empty_no_data, null);
        		listView.setEmptyView(layout);
        	}
            TextView view = (TextView) layout.findViewById(R.id.msg);
            ImageView image = (ImageView)layout.findViewById(R.id.image_empty);
            image.setBackgroundResource(bg);
            if(!StringUtils.isEmpty(message))
            	view.setText(message);
        }
    }

    public static void setEmptyView(Context context,ListView listView, String message) {
        if(listView != null){
        	View layout = null;
        	if(listView.getEmptyView() != null){
        		layout = listView.getEmptyView();
        	}else{
        		// Same as the first ListView overload, but inflates with the given context instead
        		// of the list's own.
        		layout = LayoutInflater.from(context).inflate(R.layout.common_empty_no_data, null);
        		listView.setEmptyView(layout);
        	}
            TextView view = (TextView) layout.findViewById(R.id.msg);
            if(!StringUtils.isEmpty(message))
            	view.setText(message);
        }
    }

    public static void setEmptyView(GridView gridView, String message) {
        if(gridView != null){
        	View layout = null;
        	if(gridView.getEmptyView() != null){
        		layout = gridView.getEmptyView();
        	}else{
        		// GridView version of the same reuse-or-inflate logic, using the application
        		// inflater.
        		layout = getLayoutInflater().inflate(R.layout.common_empty_no_data, null);
        		gridView.setEmptyView(layout);
        	}
            TextView view = (TextView) layout.findViewById(R.id.msg);
            if (!StringUtils.isEmpty(message))
                view.setText(message);
        }
    }

    public static boolean isTouchOutsideEditText(View v,MotionEvent event){
        if ( v != null && (v instanceof EditText)){
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // The EditText's bounds come from getLocationInWindow, so the event coordinates must
            // be window-relative too, as in an Activity's dispatchTouchEvent. The comparisons are
            // strict, so a touch exactly on an edge counts as outside; a view that is not an
            // EditText returns false.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom));
        }
        return false;
    }

    public static void setMaxEmsByDensity(TextView nickname){
        // densityDpi is divided by a float, so the ratio keeps its fraction. Example: 240 dpi
        // gives 1.5 (6 ems), 320 gives 2 (10 ems), and 480 gives 3 (12 ems).
        float densityValue = getResources().getDisplayMetrics().densityDpi/160f;
        if (densityValue < 1.5) {
            nickname.setMaxEms(5);
        } else if (densityValue < 2) {
            nickname.setMaxEms(6);
        } else if (densityValue < 2.5) {
            nickname.setMaxEms(10);
        } else if (densityValue < 3) {
            nickname.setMaxEms(11);
        } else {
            // Ratios of 3 or more, that is 480 dpi and up, all get 12 ems.
            nickname.setMaxEms(12);
        }
    }

    /**
     * 背景兼容
     * @param view
     * @param d
     */
    public static void setBackgroundCompat(View view, Drawable d) {
        if (view != null) {
            // setBackground first appears in Jelly Bean.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(d);
            } else {
                view.setBackground(d);
            }
        }
    }

    public static SpannableStringBuilder prependFaceIcon(int faceResId, CharSequence text) {
        Drawable fmFaceDrawable =  getDrawableSafely(faceResId);
        // Bounds use the drawable's intrinsic size so the ImageSpan draws it unscaled.
        fmFaceDrawable.setBounds(0, 0,
                fmFaceDrawable.getIntrinsicWidth(), fmFaceDrawable.getIntrinsicHeight());
        String faceStr = "face";
        // The four-character placeholder face stays in the text and the image span covers indices
        // 0 to 4, so the result's length is 4 + text.length() and its toString() starts with face.
        SpannableStringBuilder spb = new SpannableStringBuilder(faceStr + text);
        ImageSpan span = new ImageSpan(fmFaceDrawable);
        spb.setSpan(span, 0, faceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spb;
    }

    public static boolean bringTaskToFront(Activity activity){

        final ActivityManager activityManager=(ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
        for(final ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(Integer.MAX_VALUE)){
            // Looks for a task whose base activity belongs to this package and holds more than one
            // activity. When found, it is moved to the front unless it is the caller's own task,
            // and true is returned either way. moveTaskToFront needs the REORDER_TASKS permission,
            // and on Android 5.0 and later getRunningTasks lists only this app's tasks.
            if(activity.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName())){
                ErrorLogger.logInfo("mylog", "task.numActivities is: " + task.numActivities);
                if (task.numActivities > 1) {
                    int taskId = task.id;
                    if (taskId != activity.getTaskId()) {
                        activityManager.moveTaskToFront(task.id, 0);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public static HashMap<String, Object> buildEventMap(Object... params) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        // Arguments are read as key, value pairs; an empty or odd-length array yields an empty
        // map. Tracing (k1, 1, k2, 2): index 1 stores k1 to 1, index 2 reads key k2, index 3
        // stores k2 to 2. A repeated key keeps its last value, and keys come from toString, so a
        // null key argument throws.
        if(params != null && params.length != 0 && params.length%2 == 0){
            String param = params[0].toString();
            for(int i=1 , size = params.length; i < size ; i++){
                if(i%2 != 0){
                    eventMap.put(param, params[i]);
                }else{
                    param = params[i].toString();
                }
            }
            YLog.info((Object) ("eventmap---->" + eventMap.toString()));
        }
        return eventMap;
    }

    /**
     * 隐藏导航栏
     * @param activity
     */
    public static void hideNavigationBarCompat(Activity activity) {
        // Below API 19 only the navigation bar is hidden, whereas hideNavigationBar also hides the
        // status bar there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            // Same flags as hideNavigationBar.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 判断是否是模拟器
     */
    public static boolean isEmulator() {
        // Returns true as soon as any one of these Build string checks matches. Of the fingerprint
        // checks, only the generic prefix is case-sensitive; the model, manufacturer and product
        // checks are case-sensitive, and brand and device must both start with generic.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * 判断手机是否没有光线传感器
     * @param context
     * @return
     */
    public static Boolean isLightSensorMissing(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A missing default light sensor gives true; the result is boxed as a Boolean.
        if (sm.getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
            return true;
        } else {
            return false;
        }
    }
}
