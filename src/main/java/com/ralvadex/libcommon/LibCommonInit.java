/*
 * Starts the common library. LibCommonConfig runs first; then, once per process, come the router
 * module, crash reporting and services, and on a worker thread the map SDK, location and address
 * data. exit stops location and then kills the app processes.
 */
package com.ralvadex.libcommon;

import location.LocationHelper;

import android.app.Application;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.ralvadex.libcommon.address.AddressManager;
import com.ralvadex.libcommon.services.ServiceInitializer;
import com.ralvadex.libcommon.tools.ThreadUtils;
import com.drarono.router.Router;
import com.selnotec.framework.starbucks.Starbucks;
import com.selnotec.framework.starbucks.services.Engine;
import com.selnotec.framework.starbucks.services.Stick;

import java.util.Map;

/**
 * 基础服务的初始化
 */
public class LibCommonInit {

    private static boolean debugMode;
    private static boolean initialized = false;

    /**
     * 初始化 Lib Common
     *
     * @param application Application
     * @param isDebug     是否为Debug模式
     */
    public static void init(Application application, boolean isDebug) {
        debugMode = isDebug;
        // LibCommonConfig.init is called every time but returns early after the first call, while
        // debugMode here is overwritten on every call.
        LibCommonConfig.init(application, isDebug);
        if (initialized) return;
        initialized = true;
        Router.addModules("component");
        initCrashReports(application, isDebug);
        initServices(application);
        initSdk(application);
    }

    /**
     * Crash reports (Starbucks): a crash is stored and uploaded; at start the reports an earlier
     * run left unsent go out (each once). Records carry the app's channel.
     */
    private static void initCrashReports(Application application, boolean isDebug) {
        Engine.getInstance().setDebug(isDebug);
        // No listener is passed; each crash record gets the channel id from LibCommonConfig, which
        // init has already set.
        Starbucks.init(null, null, application, false, new Stick() {
            @Override
            public void custom(Map<String, Object> map) {
                map.put("channel", LibCommonConfig.getChannelId());
            }
        });
        Starbucks.start(true);
    }

    /**
     * 退出
     */
    public static void exit() {
        // Location is stopped before the processes are killed, because killing ends this process.
        stopServices();
        LibCommonConfig.killAppProcesses();
    }

    private static void initSdk(final Application application) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // prepare is called only when the thread has no Looper, since preparing twice
                // throws.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
                SDKInitializer.initialize(application);
                // Location starts after the SDK is initialized, and the address data is opened
                // after that, all on the same worker thread.
                LocationHelper.getInstance().startLocation();
                initAddressData();
            }
        });
    }

    private static void stopServices() {
        LocationHelper.getInstance().stopLocation();
    }

    private static void initAddressData() {
        AddressManager.getInstance().openDatabase(0);
        AddressManager.getInstance().checkForUpdates();
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 启动服务
     *
     * @param application Application
     */
    private static void initServices(Application application) {
        ServiceInitializer.init(application);
    }


}
