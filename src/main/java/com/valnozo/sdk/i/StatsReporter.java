package com.valnozo.sdk.i;

import com.ralvadex.data.HttpLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import carmodel.presenter.HttpClientManager;

/**
 * Reports what became of an ad notification or jump to the statistics service (event type
 * {@link #EVENT_TYPE}): the step's code (10010 clicked, 10040 opened, 90000 / 90005 a message
 * received by the activity / service, 90001 nothing can open the link, 90009 dismissed) with the
 * message's extra or the link. Sent in order on a background thread.
 */
public final class StatsReporter {

    public static final String EVENT_TYPE = "guard_ad";
    static final String EVENT_URL = "http://log.app.example/statistics/EventAgent";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "guard-ad-stats");
            t.setDaemon(true);
            return t;
        }
    });

    private StatsReporter() {
    }

    /** A step of a message, with the message's extra (its id and source as the SDK gave them). */
    public static void report(String extra, String code) {
        send("extra", extra, code);
    }

    /** A step of a jump, with its link. */
    public static void reportUrl(String url, String code) {
        send("url", url, code);
    }

    private static void send(String key, String value, String code) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("type", EVENT_TYPE);
        params.put("code", encode(code));
        params.put(key, encode(value));
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpLogger.logEvent(HttpClientManager.rewrite(EVENT_URL), params);
            }
        });
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
