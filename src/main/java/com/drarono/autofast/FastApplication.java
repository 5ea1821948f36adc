package com.drarono.autofast;

import android.content.pm.ApplicationInfo;

import com.drarono.autoeasy.module.login.LoginModule;
import com.drarono.autoeasy.push.PushService;
import com.drarono.bundleforhost.BundleManager;
import com.drarono.bundleforhost.Md5Util;
import com.drarono.library.ylog.YLog;
import com.drarono.router.Router;
import com.ralvadex.libcommon.BPBaseApplication;
import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.tools.DeviceInfo;

/**
 * The host application: sets up the login module and the shared library (router modules
 * "common", "component", "login", module services), then binds the bundles listed in the manifest,
 * which start the router with their modules; then asks for the remote app configuration and sets up push (the SDK
 * starts when the personal centre's message switch and the system's notifications allow it).
 */
public class FastApplication extends BPBaseApplication {

    /**
     * The bundles this host takes: code and name of each bundle's @BundleInfo.
     */
    private static final String[][] BUNDLES = {
            {"1003", "carmodel"}, {"1002", "news"}, {"1005", "personcenter"}, {"1006", "msg"},
            {"1007", "interaction"}, {"1009", "search"}, {"1010", "shortvideo"}, {"2002", "clues"},
            {"3001", "taoche"}};

    private static FastApplication instance;

    public static FastApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        LoginModule.init(this, debug);
        for (String[] bundle : BUNDLES) {
            BundleManager.addToWhiteList(Md5Util.md5(bundle[0], bundle[1]));
        }
        BundleManager.init(this, null, debug);
        AppConfigLoader.fetchAppConfig();
        boolean push = Boolean.TRUE.equals(Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("isPushEnable").addMethodParams("context", this).execute());
        PushService.init(this, debug, push, null, (clientId, giUid) -> YLog.log("push client id " + clientId + ", insight uid " + giUid));
        PushService.setTags(LibCommonConfig.getChannelId(), DeviceInfo.getInstance().getAppVersionName());
    }
}
