package com.drarono.autofast;

import android.content.Context;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * The host app's statistics: an event id with its label, sent at once or with the next batch.
 */
public class Analytics {

    public static void track(String eventId, String label, Context context, boolean now) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", eventId);
        params.put("label", label);
        if (now) {
            Eventor.sendEventNow(Eventor.Type.CLICK, params);
        } else {
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        }
    }
}
