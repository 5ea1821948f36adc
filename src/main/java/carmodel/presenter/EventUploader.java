/*
 * Each event's params are built on the caller's thread, then one HTTP call is queued on a
 * single-thread executor, so events go out one at a time in the order sendEvent was called. Common
 * params go in first, so an event field with the same key overrides them, and type, appkey and enc
 * override both.
 */
package carmodel.presenter;

import android.app.Application;

import com.ralvadex.data.Eventor;
import com.ralvadex.data.HttpLogger;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends Eventor's events to the statistics service, one GET each (HttpLogger), in order on one
 * background thread: the event's fields, the common params, the event type, appkey and enc.
 */
public class EventUploader {

    static final String EVENT_URL = "http://log.app.example/statistics/EventAgent";

    private final String appKey;
    private final int enc;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The application is not kept; only the key and enc are stored.
     */
    public EventUploader(Application app, String appKey, int enc) {
        this.appKey = appKey;
        this.enc = enc;
    }

    public void sendEvent(Eventor.Type type, JSONObject event, HashMap<String, Object> commonParams) {
        final HashMap<String, Object> params = new HashMap<>();
        try {
            if (commonParams != null) {
                for (Map.Entry<String, Object> entry : commonParams.entrySet()) {
                    params.put(entry.getKey(), encode(entry.getValue()));
                }
            }
            if (event != null) {
                Iterator<String> keys = event.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, encode(event.opt(key)));
                }
            }
            params.put("type", type.typeName);
            params.put("appkey", encode(appKey));
            params.put("enc", enc);
        } catch (Exception e) {
            DebugLog.log(e.getMessage());
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The URL passes through HttpClientManager.rewrite, so the api.base setting
                // redirects events too.
                HttpLogger.logEvent(HttpClientManager.rewrite(EVENT_URL), params);
            }
        });
    }

    /**
     * Null becomes the text "null"; a value such as "a b" encodes as "a+b".
     */
    private static String encode(Object value) throws Exception {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
}
