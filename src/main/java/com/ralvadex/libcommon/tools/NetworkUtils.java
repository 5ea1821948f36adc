/*
 * Looks up the active network through ConnectivityManager and reports whether it is connected,
 * whether it is WiFi, and a coarse type code. When no context is given, it falls back to the
 * application context from AppContext. checkNetwork builds on the type code to decide before
 * playback. It either answers the callback at once, or shows a dialog whose two buttons each
 * dismiss it and then answer.
 */
package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralvadex.libcommon.AppContext;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;

/**
 * 网络状态。getNetworkType: 0 无网络,1 2G,2 3G,3 4G(及其它移动网络),4 WiFi
 */
public class NetworkUtils {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_2G = 1;
    public static final int TYPE_3G = 2;
    public static final int TYPE_4G = 3;
    public static final int TYPE_WIFI = 4;

    /** 用户在流量提示中的选择:1 继续,0 取消或不能播放 */
    public static abstract class ChoiceCallback {
        public abstract void onChoice(int choice);
    }

    /**
     * Returns null when there is no context at all, no ConnectivityManager, or no active network.
     * Callers treat every null as not connected.
     */
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            context = AppContext.getApplication();
        }
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * The no-argument forms pass null and so use the application context.
     */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(null);
    }

    public static boolean isConnected() {
        return isNetworkAvailable(null);
    }

    public static boolean isAvailable() {
        return isNetworkAvailable(null);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected() {
        return isWifiConnected(null);
    }

    public static boolean isWifi() {
        return isWifiConnected(null);
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        // Reached only for connected non-WiFi networks; the subtype is a TelephonyManager network
        // type. Any subtype not listed, such as LTE or an unknown value, counts as TYPE_4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return TYPE_3G;
            default:
                return TYPE_4G;
        }
    }

    /**
     * 播放前检查网络:WiFi 直接继续(1);无网络提示后取消(0);移动网络先询问是否用流量继续
     */
    public static void checkNetwork(Context context, final ChoiceCallback callback) {
        int type = getNetworkType(context);
        if (type == TYPE_WIFI) {
            callback.onChoice(1);
            return;
        }
        // A non-Activity context cannot host the dialog, so a mobile connection is allowed without
        // asking. With no network, the toast shows first and the answer is 0. Example: a Service
        // context on 3G gets 1 at once.
        if (type == TYPE_NONE || !(context instanceof Activity)) {
            if (type == TYPE_NONE) {
                ToastUtils.show("网络不可用,请检查网络设置");
            }
            callback.onChoice(type == TYPE_NONE ? 0 : 1);
            return;
        }
        // The dialog is not cancelable, so it closes only through one of its two buttons, and the
        // callback is called from that tap.
        DialogBuilder.create()
                .setMessage("当前为非WiFi网络,继续播放将消耗流量")
                .setCancelable(false)
                .setButtons(choice("取消", 0, callback), choice("继续播放", 1, callback))
                .show((Activity) context);
    }

    private static DialogItem choice(final String text, final int choice, final ChoiceCallback callback) {
        // Each button dismisses the dialog before answering, so the prompt is gone by the time the
        // callback runs.
        return new DialogItem() {
            @Override
            public String text() {
                return text;
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        callback.onChoice(choice);
                    }
                };
            }
        };
    }
}
