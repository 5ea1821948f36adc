package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.text.TextUtils;

/**
 * What a scanned QR code leads to: a link or an app route opens; any other text is shown.
 */
public class ScanResultHandler {

    public static void handleResult(Activity activity, String content) {
        if (activity == null || TextUtils.isEmpty(content)) {
            return;
        }
        if (content.contains("://")) {
            UrlRouter.build(content).go(activity);
        } else {
            ToastUtils.show(content);
        }
    }
}
