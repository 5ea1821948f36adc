// Stand-in for Umeng share: one share to a platform; share() hands the text and link to the platform's app and reports to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onStart, then onResult once the platform's app has been given the share, or onError when
     * the app is not installed or cannot take it.
     */
    public void share() {
        if (platform == null) {
            return;
        }
        if (listener != null) {
            listener.onStart(platform);
        }
        if (!UMShareAPI.isInstalled(activity, platform)) {
            error(new Throwable(platform + " app is not installed"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setPackage(platform.getAppPackage())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareText());
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            error(e);
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private String shareText() {
        String mediaText = media == null ? "" : media.toText();
        if (text == null || text.length() == 0) {
            return mediaText;
        }
        return mediaText.length() == 0 ? text : text + "\n" + mediaText;
    }

    private void error(Throwable t) {
        if (listener != null) {
            listener.onError(platform, t);
        }
    }
}
