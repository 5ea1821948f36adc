/*
 * Keeps the context given by init and uses it for connectivity and Wi-Fi lookups, and sends
 * reports with a blocking JSON POST. Before init, every lookup answers as unknown: state 0, not
 * connected, or "-1". Failures of the platform services are caught and answered the same way.
 * uploadJsonBody does network I/O on the calling thread, so Android does not allow calling it on
 * the main thread.
 */
package com.selnotec.framework.starbucks.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import carmodel.presenter.HttpClientManager;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Network state for the records and the reports' upload. States: 0 none, 1 2G, 2 3G, 3 4G or
 * later, 4 Wi-Fi.
 */
public final class NetServices {

    /**
     * Content type of every upload body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static Context sContext;

    private NetServices() {
    }

    static void init(Context context) {
        // The application context is kept when there is one, so a stored Activity is not held for
        // the life of the process.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressLint("MissingPermission")
    private static NetworkInfo activeNetwork() {
        if (sContext == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo gives null when there is no network, and that reads as state 0
            // below.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isNetConnect() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static int getNetworkState() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Wi-Fi is checked before the mobile subtype, which means nothing on Wi-Fi.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 2;
            // Any other subtype counts as 3. That includes unknown (0) and connections that are
            // neither mobile nor Wi-Fi, such as Ethernet.
            default:
                return 3;
        }
    }

    /** The Wi-Fi signal in dBm, "-1" when unknown. */
    @SuppressLint("MissingPermission")
    public static String getWifiDbm() {
        if (sContext == null) {
            return "-1";
        }
        try {
            WifiManager wifi = (WifiManager) sContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            // The RSSI is returned whenever connection info exists, even when the device is not on
            // Wi-Fi.
            return info == null ? "-1" : String.valueOf(info.getRssi());
        } catch (RuntimeException e) {
            return "-1";
        }
    }

    /** The mobile signal in dBm; not read (it needs a listener on the phone state), so "-1". */
    public static String getSimDbm() {
        return "-1";
    }

    /**
     * POSTs the JSON to the URL (through the app's HTTP client, so the API base setting applies);
     * true when the server answered with a 2xx status and, when the answer is the app's envelope,
     * its status is 1.
     */
    public static boolean uploadJsonBody(String json, String url) {
        if (json == null || url == null) {
            return false;
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        // try-with-resources closes the response, which frees the connection on every path;
        // execute blocks until the answer comes.
        try (Response response = HttpClientManager.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            // A missing body is treated as "", which the JSON parse below rejects.
            String body = response.body() == null ? "" : response.body().string();
            try {
                JSONObject envelope = new JSONObject(body);
                // {"status":1} gives true, {"status":0} gives false, {"data":{}} gives true, and
                // {"status":"1"} gives true because optInt parses the string. A body that is not a
                // JSON object, such as "OK", "" or an array, gives true.
                return !envelope.has("status") || envelope.optInt("status") == 1;
            } catch (JSONException notJson) {
                return true;
            }
        } catch (IOException | RuntimeException e) {
            // Timeouts, unreachable hosts and runtime errors from the client are logged and give
            // false, so the caller keeps the report.
            SLog.w("NetServices  : uploadJsonBody: 上传失败 " + e.getMessage());
            return false;
        }
    }
}
