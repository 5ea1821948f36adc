/*
 * Keeps the host's registry of bundles. init scans manifest-declared bundles via BundleScanner and
 * registers them in priority order. It then sets up EventBridge and configures Router with the
 * installed bundle keys. register validates each bundle first: the config must be complete, its
 * digest must be in the white list, it must not already be registered, and its host version must
 * match. Only then is the bundle bound to the stored Application. All state is static, so init
 * must run before register for bundles to receive a non-null Application.
 */
package com.drarono.bundleforhost;

import carmodel.presenter.EventBridge;

import android.app.Application;
import android.text.TextUtils;

import com.drarono.router.Configuration;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;

public class BundleManager {

    /**
     * isValid accepts a bundle only when its config host_v equals this string exactly, so "1.0.0"
     * is rejected while this is "1.0".
     */
    public static String HOST_VERSION = "1.0";

    private static Application application;

    /**
     * This map holds the bundles currently bound and is keyed by the config n value. unregister
     * removes entries from it.
     */
    private static ConcurrentHashMap<String, BundleInstance> registeredBundles = new ConcurrentHashMap<>();
    /**
     * Entries stay here after unregister. Its keys become the Router module list in init.
     */
    private static HashMap<String, BundleInstance> installedBundles = new HashMap<>();


    private static BundleInitListener initListener;

    public interface RegisterCallback {
        void onResult(boolean result);
    }

    private static class RegistrationRequest {
        public String name;
        public RegisterCallback callback;
    }

    private static boolean initialized = false;

    private static boolean debuggable;

    public static void register(BundleInstance bundle, RegisterCallback callback) {
        if (!isValid(bundle)) {
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            try {
                String name = bundle.getConfig().n;

                // The bundle is stored as installed before binding, so it stays there even if bind
                // throws below.
                installedBundles.put(name, bundle);

                // an already bound bundle is unbound before binding again
                if (bundle.getState().equals(BundleState.BINDED)) {
                    bundle.unbind();
                }
                registeredBundles.put(name, bundle);
                // Uses the application and debuggable flag stored by init.
                bundle.bind(application, debuggable);

                BundleLog.log(bundle.getConfig().toString() + " regist success!");

                if (callback != null) {
                    callback.onResult(true);
                }

            } catch (Exception e) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }

        }
    }

    /**
     * 取消注册
     */
    public static void unregister(String name, RegisterCallback callback) {
        // Only bundles in registeredBundles can be removed, and installedBundles keeps its entry.
        BundleInstance instance = registeredBundles.get(name);
        if (instance == null) {
            if (callback != null) {
                callback.onResult(false);
            }
        } else {

            try {
                instance.unbind();
                registeredBundles.remove(name);
                Router.uninstallComponent(name);
                BundleLog.log(instance.getConfig().toString() + " unregist success!");
                if (callback != null) {
                    callback.onResult(true);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }

        }

    }


    private static List<String> whiteList;

    /**
     * 设置白名单列表 ，列表项由MD5值组成
     */
    public static void setWhiteList(List<String> list) {
        // Every bundle registered so far is unregistered first, so each must register again and
        // pass the new list. ConcurrentHashMap allows this removal while iterating.
        for (BundleInstance bundle : registeredBundles.values()) {
            unregister(bundle.getConfig().n, null);
        }
        whiteList = list;
    }

    /**
     * Appends without unregistering anything, and creates the list when none has been set.
     */
    public static void addToWhiteList(String item) {
        if (whiteList == null) {
            whiteList = new ArrayList<>();
        }
        whiteList.add(item);
    }

    private static boolean inWhiteList(BundleInstance bundle) {
        if (whiteList == null) {
            BundleLog.log("whiteList", "you should setWhiteList before regist bundle");
            return false;
        }
        // The digest covers the config c and n values concatenated without a separator.
        String md5 = Md5Util.md5(bundle.getConfig().c, bundle.getConfig().n);
        BundleLog.log("whiteList", whiteList.toString());
        BundleLog.log("yours", md5);

        return whiteList.contains(md5);
    }

    /**
     * 判断Bundle是否有效
     */
    private static boolean isValid(BundleInstance bundle) {
        boolean valid = false;
        if (bundle != null) {
            BundleConfig config = bundle.getConfig();
            if (config != null && isConfigComplete(bundle)) {
                if (!inWhiteList(bundle)) {
                    BundleLog.log("valid is nono valid!");
                } else {
                    // On ConcurrentHashMap, contains searches the values using
                    // BundleInstance.equals, so any registered bundle with an equal config counts
                    // as already registered.
                    if (!registeredBundles.contains(bundle)) {
                        if (bundle.getConfig().host_v.equals(HOST_VERSION)) {
                            valid = true;
                        } else {
                            BundleLog.log("Failed! please update your Lib");
                        }
                    } else {
                        BundleLog.log("had regist");
                    }
                }
            } else {
                BundleLog.log("check the BuddleConfig, need to setConfig before regist");
            }
        }
        return valid;
    }


    /**
     * The debuggable flag is updated on every call, but everything else runs only on the first
     * call, or again after reset.
     */
    public static void init(Application app, BundleInitListener bundleInitListener, boolean debug) {
        BundleManager.debuggable = debug;
        if (initialized) {
            return;
        }
        initialized = true;
        application = app;
        initListener = bundleInitListener;
        final PriorityQueue<BundleInstance> bundles = BundleScanner.scanBundles(app);
        // With no bundles found, init returns here, and EventBridge and Router are not
        // initialized.
        if (bundles == null || bundles.isEmpty()) {
            return;
        }
        while (!bundles.isEmpty()) {
            // poll returns bundles with the highest priority value first, so they bind in that
            // order.
            BundleInstance bundleInstance = bundles.poll();
            if (bundleInstance != null) {
                register(bundleInstance, null);
            }
        }
        EventBridge.init(bundleInitListener);
        if (!installedBundles.isEmpty()) {
            Configuration configuration = new Configuration.Builder()
                    .setDebuggable(debug)
                    .registerModules(installedBundles.keySet().toArray(new String[]{}))
                    .build();
            Router.initialize(configuration);
        }
    }

    /**
     * Empties both registries and clears the initialized flag, then runs init again with the
     * previously stored listener and debuggable flag.
     */
    public static void reset(Application app) {
        registeredBundles.clear();
        installedBundles.clear();
        application = null;
        initialized = false;
        init(app, initListener, debuggable);
    }


    /**
     * 获取已注册的Bundles
     */
    public static Collection<BundleInstance> getRegisteredBundles() {
        return registeredBundles == null ? null : registeredBundles.values();
    }


    /**
     * 获取已安装的Bundles
     */
    public static Collection<BundleInstance> getInstalledBundles() {
        return installedBundles == null ? null : installedBundles.values();
    }


    /**
     * The config must be non-null. TextUtils.isEmpty treats null as empty, so all four values must
     * be non-null and non-empty.
     */
    public static boolean isConfigComplete(BundleInstance bundle) {
        return !TextUtils.isEmpty(bundle.getConfig().c)
                && !TextUtils.isEmpty(bundle.getConfig().n)
                && !TextUtils.isEmpty(bundle.getConfig().v)
                && !TextUtils.isEmpty(bundle.getConfig().host_v);
    }

}
