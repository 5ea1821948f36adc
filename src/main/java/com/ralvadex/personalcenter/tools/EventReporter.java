package com.ralvadex.personalcenter.tools;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * Reports a settings change to analytics: its event code and name.
 */
public class EventReporter {

    public static void report(int code, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", name);
        params.put("code", code);
        Eventor.track(Eventor.Type.CLICK, params);
    }
}
