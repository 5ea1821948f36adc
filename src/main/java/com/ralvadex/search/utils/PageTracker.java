package com.ralvadex.search.utils;

import android.os.SystemClock;

import com.ralvadex.data.Eventor;

import java.util.HashMap;
import java.util.Map;

/**
 * Times how long a search page takes to come up: start (or enter) when its creation begins, end
 * (or exit) once its first frame is queued; the time is reported as an etime event.
 */
public class PageTracker {

    private static final Map<String, Long> STARTS = new HashMap<>();

    public static synchronized void start(Class<?> page) {
        STARTS.put(page.getName(), SystemClock.elapsedRealtime());
    }

    public static void enter(Class<?> page) {
        start(page);
    }

    public static synchronized void end(Class<?> page) {
        Long started = STARTS.remove(page.getName());
        if (started == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ptitle", page.getSimpleName());
        params.put("etime", SystemClock.elapsedRealtime() - started);
        Eventor.onEvent(Eventor.Type.COSTTIME, params);
    }

    public static void exit(Class<?> page) {
        end(page);
    }
}
