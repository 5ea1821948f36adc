/*
 * Shows toasts from the application context and can be called from any thread. Every variant
 * funnels into show(text, duration). That method drops the call when there is no application or
 * the text is empty, and reposts itself to the main looper when called off it. On the main thread
 * it cancels the previous toast before making the new one. The static current toast is read and
 * written only on the main thread, and that thread hop is what keeps it consistent.
 */
package com.ralvadex.libcommon.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralvadex.libcommon.AppContext;

/**
 * 以应用的Application显示Toast,可在任何线程调用;新的提示替换正在显示的提示
 */
public class ToastUtils {

    /**
     * Bound to the main looper; calls made off the main thread are reposted through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The last toast shown. Cancelling it first lets a new message replace the old one instead of
     * waiting behind it.
     */
    private static Toast current;

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(ResourceUtils.getString(resId));
    }

    public static void show(final CharSequence text, final int duration) {
        final Context context = AppContext.getApplication();
        // These checks run before the thread hop, so a null or empty text is never posted.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    // Re-enters show on the main thread, where the looper check passes and the
                    // toast is made.
                    show(text, duration);
                }
            });
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, text, duration);
        current.show();
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showSuccessToast(CharSequence text) {
        show(text);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showToastLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** 只在调试模式下提示 */
    public static void showDebugToast(CharSequence text) {
        // Outside debug mode the text is dropped without any toast.
        if (AppContext.isDebugMode()) {
            show(text);
        }
    }
}
