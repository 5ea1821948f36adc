/*
 * Delivers one logged request. With a CacheCallback set, it passes a "get" CacheRequest carrying
 * the URL as key, plus the params. Otherwise it performs the HTTP GET itself on the calling
 * thread.
 */
package com.ralvadex.data;

import carmodel.presenter.CacheCallback;
import carmodel.presenter.CacheRequest;
import carmodel.presenter.DebugLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public class HttpLogger {

    private static CacheCallback callback;

    public static void setCallback(CacheCallback callback) {
        HttpLogger.callback = callback;
    }

    public static void logEvent(final String url, final HashMap<String, Object> params) {
        if (callback != null) {
            // The callback takes over delivery, and no request is made here.
            CacheRequest cacheRequest = new CacheRequest("get").setKey(url).setParams(params);
            callback.onResult(cacheRequest);
        } else {
            sendGetRequest(url, params);
        }
    }

    private static void sendGetRequest(final String url, final HashMap<String, Object> params) {
        HttpURLConnection connection = null;
        try {
            Set<String> keySet = params.keySet();
            StringBuilder stringBuilder = new StringBuilder();
            for (String k : keySet) {
                // Each pair is appended as key=value&, so {a=1} gives url?a=1& with a trailing
                // ampersand. Order follows HashMap iteration, and values are concatenated as they
                // are, without encoding.
                stringBuilder.append(k + "=" + params.get(k) + "&");
            }
            connection = (HttpURLConnection) new URL(url + "?" + stringBuilder.toString()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(8000);
            connection.setRequestMethod("GET");
            // getResponseCode sends the request. Only 200 counts as success, and every outcome,
            // exceptions included, is only logged.
            int code = connection.getResponseCode();
            if (code == 200) {
                DebugLog.log("log suc");
            } else {
                DebugLog.log("log err");
            }
        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        } finally {
            if (connection != null) {
                // Runs on every path once a connection object exists.
                connection.disconnect();
            }
        }
    }
}
