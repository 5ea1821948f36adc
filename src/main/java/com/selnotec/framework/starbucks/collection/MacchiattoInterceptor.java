/*
 * Times selected OkHttp calls and hands the request, with its response or its exception, to
 * Collector for statistics, without changing the call's outcome. When Engine has collection turned
 * off, or needStatistics rejects the URL, the request passes straight through with no timing.
 * Network time is measured around chain.proceed. The collector's own processing time is measured
 * separately so that a slow collection step can be logged.
 */
package com.selnotec.framework.starbucks.collection;

import android.os.SystemClock;
import android.util.Log;

import com.selnotec.framework.starbucks.Collector;
import com.selnotec.framework.starbucks.services.Engine;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MacchiattoInterceptor implements Interceptor {

    private static final String filterUrl = "log.app.example/statistics/EventAgent";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Engine engine = Engine.getInstance();
        if (!engine.enableCollected()) {
            return chain.proceed(chain.request());
        }

        Request request = chain.request();
        if (!engine.needStatistics(request.url())) {
            return chain.proceed(request);
        }

        // System.nanoTime is monotonic, so the span is not affected by wall-clock changes; it
        // covers everything downstream of this interceptor.
        long startTime = System.nanoTime();

        try {
            Response response = chain.proceed(request);

            long endTime = System.nanoTime();
            long nanos = (endTime - startTime);
            // toMillis truncates, so 125,900,000 ns is recorded as 125 ms.
            long millis = TimeUnit.NANOSECONDS.toMillis(nanos);
            // uptimeMillis brackets only the collector call, which keeps its overhead out of the
            // network time already held in millis.
            long processStart = SystemClock.uptimeMillis();

            Collector.netCollectionNoThrow(request, response, millis, chain);

            long processEnd = SystemClock.uptimeMillis();
            long cost = processEnd - processStart;
            // Warns only when collection took more than 40 ms and debug mode is off; exactly 40 ms
            // is not reported.
            if (cost > 40 && !Engine.getInstance().isDebug()) {
                Log.w("starbucks", "starbuck process cost too long  : cost: " + cost + "  url：" + (request.url()==null?" na ":request.url().toString()));
            }
            return response;
        } catch (Exception e) {
            // Anything thrown inside the try, including by the collector or the logging, lands
            // here and is recorded with the time elapsed so far. Java's precise rethrow lets the
            // caught Exception be rethrown with only IOException declared.
            long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
            Collector.netCollectionNoThrow(request, e, millis, chain);

            // 统计后原样抛出网络异常
            throw e;
        }

    }

    private boolean isMediaUrl(HttpUrl url) {
        String path = url.toString();
        if (path.contains(".mp4")) {
            return true;
        }

        if (path.contains(".avi")) {
            return true;
        }

        if (path.contains(".wav")) {
            return true;
        }

        if (path.contains(".mp3")) {
            return true;
        }

        if (path.contains(".jpg")) {
            return true;
        }

        if (path.contains(".png")) {
            return true;
        }

        if (path.contains(".webp")) {
            return true;
        }

        if (path.contains(".gif")) {
            return true;
        }

        if (path.contains(".html")) {
            return true;
        }

        if (path.contains(".pdf")) {
            return true;
        }

        if (path.contains(".zip")) {
            return true;
        }

        if (path.contains(".apk")) {
            return true;
        }

        if (path.contains(".ipa")) {
            return true;
        }

        if (path.contains(".log")) {
            return true;
        }
        return false;
    }
}
