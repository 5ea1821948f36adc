package com.ralvadex.libcommon.webview;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Copies the arguments into the @IntentParam fields. Each field has its own try, so a bad or
 * missing number or flag leaves only that field at its default.
 */
public class BpWebViewFragment$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        BpWebViewFragment typed = (BpWebViewFragment) target;
        Bundle bundle = typed.getArguments();
        try {
            typed.url = (String) bundle.get("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = bundle.get("zoom");
            if (value instanceof String) {
                typed.zoom = Boolean.parseBoolean((String) value);
            } else {
                typed.zoom = (Boolean) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
