/*
 * Runs the common library's one-time setup in a fixed order: logging, display metrics, channel id,
 * MMKV storage, AppContext, router module, dashboard, network config, event reporting and image
 * loader defaults. The results are kept in static fields read by the getters. killAppProcesses
 * ends the app by saving stay time, killing two helper processes by name and then killing its own
 * process.
 */
package com.ralvadex.libcommon;

import shared.ChannelReader;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ImageOptions;
import shared.NetConfig;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.task.TaskResponseInterceptor;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;
import com.drarono.library.ydashboard.DashboardInfo;
import com.drarono.library.ylog.ThrowableLogger;
import com.drarono.library.ylog.YLog;
import com.drarono.router.Router;

import java.util.List;

/**
 * Lib Common 的配置
 */
public class LibCommonConfig {

    private static Application application;
    private static DisplayMetrics displayMetrics;
    private static boolean debugMode;
    private static boolean initialized = false;
    /**
     * Stays "-1" until init replaces it with what ChannelReader returns; crash reports in
     * LibCommonInit read it through getChannelId.
     */
    private static String channelId = "-1";

    /**
     * 设置 Application
     *
     * @param app Application
     */
    public static void setApplication(Application app) {
        LibCommonConfig.application = app;
    }

    /**
     * 初始化配置
     *
     * @param application Application
     * @param isDebug     是否为Debug模式
     */
    public static synchronized void init(Application application, boolean isDebug) {
        // Later calls return at once; the flag is set before the setup steps run, so a step that
        // throws is not retried by a later call.
        if (initialized) return;
        setApplication(application);
        initialized = true;
        LibCommonConfig.debugMode = isDebug;
        // initLog reads debugMode, so it runs after the flag is set.
        initLog(application);
        displayMetrics = new DisplayMetrics();
        displayMetrics = application.getResources().getDisplayMetrics();
        channelId = ChannelReader.getChannel(application, null, "c18");
        initMmkv(application);
        // AppContext gets the same Application and debug flag, so either class can be read for
        // them.
        AppContext.init(application, isDebug);
        Router.addModules("common");
        DashboardInfo.init(application);
        NetConfig.init(application, isDebug, new TaskResponseInterceptor());
        // Page and click events go to the statistics service under the app's package as key.
        Eventor.init(application, application.getPackageName(), 0, isDebug);
        // Image defaults: cross-fade only in debug mode, the same light holder for the placeholder
        // and error images, and the avatar holder as the fallback.
        ImageLoader3.init(application, new ImageOptions.ImageOptionsBuilder()
                .setCrossFade(isDebug)
                .setError(R.drawable.common_d_default_img_holder_light)
                .setFallback(R.drawable.common_user_avator_holder)
                .setPlaceholder(R.drawable.common_d_default_img_holder_light)
                .build());
    }

    public static void killAppProcesses() {
        // Stay time is saved first, before any process is killed.
        Eventor.accumulateStayTime();
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals("io.rong.push")) {
                android.os.Process.killProcess(appProcess.pid);
            }
        }
        appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals("com.drarono.autoeasy:remote")) {
                android.os.Process.killProcess(appProcess.pid);
            }
        }
        // Killing its own process comes last, because nothing after it runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static void initLog(Application application) {
        // Logs carry thread info, borders and six method frames at VERBOSE level; the throwable
        // logger is empty, so throwables get no extra handling here.
        YLog.settingsFor("DraroNo").setDebug(debugMode)
                .loadProcessName(application).setThreadInfoEnabled(true)
                .setBorderEnabled(true)
                .setLogClass(ErrorLogger.class)
                .setLevel(android.util.Log.VERBOSE)
                .setMethodCount(6).setThrowableLogger(new ThrowableLogger() {
            @Override
            public void logThrowable(int priority, Throwable throwable) {

            }
        });
    }

    /**
     * 应用的Application对象
     *
     * @return Application
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * 获取DisplayMetrics
     *
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    /**
     * 是否为调试模式
     *
     * @return 是否为调试模式
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    public static Application getContext() {
        return application;
    }

    public static String getChannelId() {
        return channelId;
    }

    //  region MMKV
    private static void initMmkv(Context mContext) {
        // MMKV files are stored in an "mmkv" folder under the app's files directory, and the
        // native library is loaded through ReLinker.
        MMKV.initialize(mContext.getFilesDir().getAbsolutePath() + "/mmkv",
                new MMKV.LibLoader() {
                    @Override
                    public void loadLibrary(String libName) {
                        ReLinker.loadLibrary(mContext, libName);
                    }
                });
        // On a CRC or file-length error MMKV is told to recover the data; log redirection is
        // declined, and mmkvLog is empty.
        MMKV.registerHandler(new MMKVHandler() {
            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
                return MMKVRecoverStrategic.OnErrorRecover;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
                return MMKVRecoverStrategic.OnErrorRecover;
            }

            @Override
            public boolean wantLogRedirecting() {
                return false;
            }

            @Override
            public void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message) {
            }
        });
    }


//endregion
}
