// Stand-in for Umeng share: shares and sign-ins go to the platform's app when it is installed (sign-in itself, an outside service, reports an error).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Context context;
    private final UMWXHandler wxHandler = new UMWXHandler();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Whether the platform's app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity != null ? activity : context, platform);
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Signs in with the platform and reports the user's profile. The platform's sign-in service
     * cannot be reached from here, so after onStart the listener hears onError: that the app is
     * not installed, or that the sign-in is not available.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String reason = isInstall(activity, platform)
                ? "sign-in with " + platform + " is not available"
                : platform + " app is not installed";
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(reason));
    }

    /** The handler of a platform: WeChat's for WEIXIN and WEIXIN_CIRCLE, else null. */
    public Object getHandler(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ? wxHandler : null;
    }

    /** Results of the platforms' screens; shares and sign-ins here finish without one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
