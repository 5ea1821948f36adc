/*
 * Reads the active network from ConnectivityManager. No network, or one that is not connected,
 * gives "NONE", and Wi-Fi gives "WIFI". A mobile network is mapped from its subtype to a
 * generation, and any other transport gives "Unknown".
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of network the device is on, as the analytics name it: "WIFI", "2G", "3G", "4G",
 * "5G", "NONE" or "Unknown".
 */
public final class NetworkTypeUtils {

    private NetworkTypeUtils() {
    }

    public static String getNetworkType(Context context) {
        // A null context gives "Unknown", not "NONE", because the state cannot be read.
        if (context == null) {
            return "Unknown";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so it gives
        // "NONE".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Connected transports that are neither Wi-Fi nor mobile are reported as "Unknown".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "Unknown";
        }
        // Subtypes are grouped by generation. Any subtype not listed, including
        // NETWORK_TYPE_UNKNOWN, falls through to "Unknown".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "Unknown";
        }
    }
}
