package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ralvadex.libcommon.AppContext;

/**
 * 资源、尺寸与界面的常用方法,以应用的Application为上下文
 */
public class ResourceUtils {

    public static Context getContext() {
        return AppContext.getApplication();
    }

    public static Resources getResources() {
        Context context = getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    // ---------------- dp / sp 与 px 的换算 ----------------

    public static float dpToPxExact(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }

    public static int dp2px(float dp) {
        return (int) (dpToPxExact(dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxRound(float dp) {
        return Math.round(dpToPxExact(dp));
    }

    public static int dp2pxRounded(float dp) {
        return Math.round(dpToPxExact(dp));
    }

    public static int dp2pxFloat(float dp) {
        return dp2px(dp);
    }

    public static int dp2pxInt(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxInt(float dp) {
        return dp2px(dp);
    }

    public static int dpToPixelSize(float dp) {
        return dp2px(dp);
    }

    public static int dpToPixel(float dp) {
        return dp2px(dp);
    }

    public static int dipToPxSize(float dp) {
        return dp2px(dp);
    }

    public static int dpInt(float dp) {
        return dp2px(dp);
    }

    public static int dpValue(float dp) {
        return dp2px(dp);
    }

    public static int convertDpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getPixelSize(float dp) {
        return dp2px(dp);
    }

    public static int cornerDpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getCornerRadius(float dp) {
        return dp2px(dp);
    }

    public static float dpToPxFloat(float dp) {
        return dpToPxExact(dp);
    }

    public static float dipToPixels(float dp) {
        return dpToPxExact(dp);
    }

    public static float dp2pxExact(float dp) {
        return dpToPxExact(dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(float sp) {
        return sp(sp);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    // ---------------- 屏幕 ----------------

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenWidth(Activity activity) {
        return getWindowWidth(activity);
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return getSystemDimen("status_bar_height");
    }

    /** 状态栏高度,以窗口可见区域的顶部为准 */
    public static int getStatusBarHeight(Activity activity) {
        android.graphics.Rect frame = new android.graphics.Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top > 0 ? frame.top : getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        return getSystemDimen("navigation_bar_height");
    }

    private static int getSystemDimen(String name) {
        Resources resources = getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    // ---------------- 资源 ----------------

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        Context context = getContext();
        return context != null ? ContextCompat.getColor(context, resId) : getResources().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        Context context = getContext();
        return context != null ? ContextCompat.getDrawable(context, resId) : getResources().getDrawable(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static int getDimenPx(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    // ---------------- 布局 ----------------

    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public static View inflate(Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }

    public static View inflate(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root);
    }

    public static View inflate(int layoutId, ViewGroup root, boolean attachToRoot) {
        Context context = root != null ? root.getContext() : getContext();
        return inflate(context, layoutId, root, attachToRoot);
    }

    public static View inflateView(Context context, int layoutId, ViewGroup root) {
        return inflate(context, layoutId, root);
    }

    public static View inflateView(int layoutId, ViewGroup root) {
        return inflate(layoutId, root, root != null);
    }

    public static View inflateLayout(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    // ---------------- 对话框与键盘 ----------------

    public static void showDialog(Activity activity, Dialog dialog) {
        if (dialog != null && activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public static void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Context context = dialog.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public static void show(Dialog dialog) {
        showDialog(dialog);
    }

    public static void dismissDialog(Activity activity, Dialog dialog) {
        if (dialog != null && dialog.isShowing() && activity != null) {
            dialog.dismiss();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void copyToClipboard(Context context, String text) {
        CommonUtils.copyToClipboard(context, text);
    }

    // ---------------- 文本与数字 ----------------

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static int getTextLength(CharSequence text) {
        return text == null ? 0 : text.toString().trim().length();
    }

    /** 计数的显示:10000 以上以"万"为单位保留一位小数,如 12345 显示为 1.2万 */
    public static String formatCount(int count) {
        return CommonUtils.formatCountWithUnit(count);
    }

    public static String formatCount(String count) {
        try {
            return formatCount(Integer.parseInt(count.trim()));
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatNumber(int count) {
        return formatCount(count);
    }

    public static String valueOf(int value) {
        return String.valueOf(value);
    }

    public static String getCarImageUrl(int serialId) {
        return CommonUtils.getCarImageUrl(serialId);
    }

    public static String getImageUrl(int serialId) {
        return CommonUtils.getCarImageUrl(serialId);
    }

    // ---------------- 应用与进程 ----------------

    public static boolean isMainProcess(Application application) {
        return CommonUtils.isMainProcess(application);
    }

    public static String getVersionName(Context context) {
        return CommonUtils.getVersionName(context);
    }

    public static boolean isAppOnTop(Context context) {
        return CommonUtils.isAppInForeground(context);
    }

    public static boolean isAppInBackground(Context context) {
        return !CommonUtils.isAppInForeground(context);
    }

    public static boolean isBackground(Context context) {
        return isAppInBackground(context);
    }

    public static boolean isInBackground() {
        Context context = getContext();
        return context == null || isAppInBackground(context);
    }

    public static boolean canSwipeBack() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 请求所带的应用版本号 */
    public static String getValue(Context context) {
        return getVersionName(context);
    }
}
