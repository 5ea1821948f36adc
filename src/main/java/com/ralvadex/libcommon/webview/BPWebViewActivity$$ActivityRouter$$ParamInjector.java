package com.ralvadex.libcommon.webview;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Copies the launch extras into the @IntentParam fields. Each field has its own try, so a bad or
 * missing number or flag leaves only that field at its default.
 */
public class BPWebViewActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        BPWebViewActivity typed = (BPWebViewActivity) target;
        Bundle bundle = typed.getIntent().getExtras();
        try {
            typed.pageUrl = (String) bundle.get("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = bundle.get("webviewType");
            if (value instanceof String) {
                typed.webviewType = Integer.parseInt((String) value);
            } else {
                typed.webviewType = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = bundle.get("zoom");
            if (value instanceof String) {
                typed.zoomEnabled = Boolean.parseBoolean((String) value);
            } else {
                typed.zoomEnabled = (Boolean) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
