/*
 * Turns page, app-status and custom events into JSON and hands them to an EventUploader. Static
 * entry points forward to one lazily held instance. Every send takes the lock, has the current
 * EventTracker2 build currentEvent, and calls flush, which passes the event with commonParams to
 * the uploader and then resets the builder and the event. Page parameters are stored per activity
 * string named by currentActivity. They are merged, with extraParams, into the view and TLSC
 * events that ActivityTracker triggers. init must run first: without it, or outside the main
 * process, sender stays null and flush drops events.
 */
package com.ralvadex.data;

import carmodel.presenter.CacheCallback;
import carmodel.presenter.DebugLog;
import carmodel.presenter.EventTracker2;
import carmodel.presenter.EventUploader;
import carmodel.presenter.PrefStore;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Eventor {
    public static final String TAG = "Eventor";
    private static Eventor instance;

    /**
     * app event type
     */
    public enum Type {
        /**
         * typeName is the label written to the debug log in recordEvent; the Type itself is what
         * the uploader receives.
         */
        START("start"), VIEW("view"), CLICK("click"), TLSC("tlsc"), POS("position"), SMID("sm_did"), PLAY("play"), CONTENT("content"), SR("search_request"), COSTTIME("etime"), SC("search_click"), SCT("search_content"), APPINFO("appinfo");
        public String typeName;

        Type(String typeName) {
            this.typeName = typeName;
        }
    }


    /**
     * singleton for event sending
     */
    private static class InstanceHolder {
        /**
         * Created on the first getInstance call; JVM class initialization makes this happen
         * exactly once.
         */
        private static Eventor instance = new Eventor();
    }

    /**
     * eventor singleton
     *
     * @return eventor
     */
    protected static Eventor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * PrefStore key of the accumulated foreground milliseconds. It grows on each background switch
     * or accumulateStayTime call and is removed by sendStart.
     */
    protected static final String APP_STAY_KEY = "appstay";

    /**
     * Held around every build-and-flush sequence and around page-param removal.
     */
    final private String lock = "lock";

    private EventTracker2 eventBuilder = new EventTracker2();
    private JSONObject currentEvent = new JSONObject();
    /**
     * Keyed by activity.toString(). Each value is the last map given for that activity and is
     * removed when that activity is destroyed.
     */
    private HashMap<String, HashMap<String, Object>> pageParams = new HashMap<>();
    /**
     * Merged into view and exit events only when the page has params, and cleared after every page
     * exit.
     */
    private HashMap<String, Object> extraParams;


    public static String getPrePage() {
        return ActivityTracker.getInstance().prePage;
    }

    private EventUploader sender;

    /**
     * constructor
     */
    private Eventor() {
    }

    public static void init(Application app, String APPKEY, int ENC, boolean isDebug) {
        init(app, APPKEY, ENC, isDebug, null);
    }

    /**
     * init with appkey enc and isDebug
     *
     * @param app     application
     * @param APPKEY  appkey
     * @param ENC     enc
     * @param isDebug isDebug
     */
    public static void init(Application app, String APPKEY, int ENC, boolean isDebug, CacheCallback callback) {
        HttpLogger.setCallback(callback);
        // PrefStore is initialized before the tracker is registered, since going to the background
        // reads and writes the stay total through it.
        PrefStore.init(app.getApplicationContext());
        ActivityTracker.register(app);
        // setup may leave sender null; events sent after that are discarded in flush.
        getInstance().setup(app, APPKEY, ENC);
        debug = isDebug;
    }

    /**
     * static func for accumulation App stayed
     */
    public static void accumulateStayTime() {
        // add this time to stayTimeIn pref;
        long stay = (Long) PrefStore.get(Eventor.APP_STAY_KEY, new Long(0));
        // Same accumulation as going to the background, but appStartTime is not reset here.
        stay += (System.currentTimeMillis() - ActivityTracker.appStartTime);
        PrefStore.put(Eventor.APP_STAY_KEY, new Long(stay));
    }

    /**
     * send app status
     */
    public static void sendStart(HashMap<String, Object> map) {
        getInstance().doStart(map);
        // Removing the key makes the stay total start again from zero after a start event.
        PrefStore.remove(APP_STAY_KEY);
    }

    /**
     * static func for Activity sc event
     *
     * @param map map
     */
    static public void setPageParams(HashMap<String, Object> map) {
        // Nothing is stored until an activity has been created, and a null map is ignored. A new
        // map replaces, rather than merges with, the earlier one for that activity.
        if (TextUtils.isEmpty(currentActivity)) {
            return;
        }
        if (map != null) {
            getInstance().pageParams.put(currentActivity, map);
        }
    }

    public static void addExtraParams(HashMap<String, Object> map) {
        if (getInstance().extraParams == null) {
            getInstance().extraParams = new HashMap<>();
        }
        // Entries merge, and a later value overwrites an earlier one with the same key.
        getInstance().extraParams.putAll(map);
    }

    static private void cachePageParams(HashMap<String, Object> map) {
        setPageParams(map);
    }


    // 以下常用静态方法
    // adjust JSON by common params
    private HashMap<String, Object> commonParams;

    static public void addCommonParams(HashMap<String, Object> map) {
        if (getInstance().commonParams == null) {
            getInstance().commonParams = new HashMap<>();
        }
        // Common params go with every flushed event and, unlike extraParams, are never cleared.
        getInstance().commonParams.putAll(map);
    }

    /**
     * send common event
     *
     * @param key    event key [click][tlsc][view]
     * @param params event params
     */
    static public void sendEvent(Type key, HashMap<String, Object> params) {
        sendEvent(key, params, null);
    }

    /**
     * send common event now
     *
     * @param key    event key  [click][tlsc][view]
     * @param params event params
     */
    static public void sendEventNow(Type key, HashMap<String, Object> params) {
        getInstance().recordEvent(key, params);
    }

    /**
     * send common event with tag to recognize
     *
     * @param key    key
     * @param params params
     * @param tag    tag
     */
    static public void sendEvent(Type key, HashMap<String, Object> params, String tag) {
        // TLSC events are not sent here. Their params become the current activity's page params
        // and go out with the TLSC event sent when that page pauses.
        if (key.equals(Type.TLSC)) {
            setPageParams(params);
        } else {
            getInstance().recordEvent(key, params, tag);
        }
    }

    /**
     * send event now with tag
     *
     * @param key    key
     * @param params params
     * @param tag    tag
     */
    static public void sendEventNow(Type key, HashMap<String, Object> params, String tag) {
        // Unlike sendEvent, a TLSC key is sent at once instead of being stored.
        getInstance().recordEvent(key, params, tag);
    }


    // 以下功能方法
    public void setup(Application app, String APPKEY, int ENC) {
        // Either missing value leaves sender null, so later events are dropped with no sign but
        // this log line.
        if (APPKEY == null || ENC == -1) {
            DebugLog.log("Please init with appkey and enc!");
            return;
        }
        // Other processes of the app build no uploader and so send nothing.
        if (isMainProcess(app)) {
            // here init sender
            this.sender = new EventUploader(app, APPKEY, ENC);
        }
    }

    private boolean isMainProcess(Application app) {
        try {
            int pid = android.os.Process.myPid();
            String packageName = "";
            String mainProcessName = "";
            ActivityManager mActivityManager = (ActivityManager) app.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcess = mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcess) {
                // Keeps the name of the entry whose pid matches ours; with no match it stays empty
                // and the comparison fails.
                mainProcessName = processInfo.pid == pid ? processInfo.processName : mainProcessName;
            }
            packageName = app.getPackageName();
            // On Android the default process name equals the package name. Any exception is
            // swallowed and reported as not the main process.
            return packageName.equals(mainProcessName);
        } catch (Exception e) {
        }
        return false;
    }

    public void doStart(HashMap<String, Object> launch) {
        synchronized (lock) {
            // Building into the shared currentEvent and flushing under one lock stops concurrent
            // senders from overwriting each other's event.
            currentEvent = eventBuilder.buildJson(launch);
            flush(Type.START);
        }

    }

    protected void sendViewEvent(String current, String from, String duration, String key) {
        synchronized (lock) {
            currentEvent = eventBuilder.buildEventJson(current, from, duration);
            // Page params and extras are merged only when the key has page params. Extras are put
            // last, so they win on duplicate names, and any entry JSONObject rejects is skipped.
            if (!TextUtils.isEmpty(key) && pageParams != null && pageParams.containsKey(key)) {
                HashMap<String, Object> params = pageParams.get(key);
                if (params != null) {
                    for (String s : params.keySet()) {
                        try {
                            currentEvent.put(s, params.get(s));
                        } catch (Exception e) {
                        }
                    }
                }
                if (extraParams != null) {
                    for (String s : extraParams.keySet()) {
                        try {
                            currentEvent.put(s, extraParams.get(s));
                        } catch (Exception e) {
                        }
                    }
                }
            }
            flush(Type.VIEW);
        }
    }

    protected void sendPageExit(String preTitle, String preTitle1, String preTitle2, long stay, String actName) {
        synchronized (lock) {
            currentEvent = eventBuilder.buildTimedEventJson(preTitle, preTitle1, preTitle2, stay);
            /***
             * get all which relate to the activity
             */
            if (!TextUtils.isEmpty(actName) && pageParams != null && pageParams.containsKey(actName)) {
                HashMap<String, Object> params = pageParams.get(actName);
                if (params != null) {
                    for (String s : params.keySet()) {
                        try {
                            currentEvent.put(s, params.get(s));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (extraParams != null) {
                    for (String s : extraParams.keySet()) {
                        try {
                            currentEvent.put(s, extraParams.get(s));
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Extras are cleared even when they were not merged, so each set applies to the next
            // page exit at most.
            if (extraParams != null) {
                extraParams.clear();
            }
            flush(Type.TLSC);
        }
    }

    protected void removePageParams(String actName) {
        synchronized (lock) {
            if (!TextUtils.isEmpty(actName) && pageParams != null && pageParams.containsKey(actName)) {
                pageParams.remove(actName);
            }
        }
    }

    /**
     * buildEventWithTag attaches the tag; the untagged overload uses buildEventFromMap instead.
     */
    public void recordEvent(Type key, HashMap<String, Object> params, String tag) {
        DebugLog.log("_event " + key.typeName + "==" + params.toString());
        synchronized (lock) {
            currentEvent = eventBuilder.buildEventWithTag(params, tag);
            flush(key);
        }
    }

    public void recordEvent(Type key, HashMap<String, Object> params) {
        DebugLog.log("_event " + key.typeName + "==" + params.toString());
        synchronized (lock) {
            currentEvent = eventBuilder.buildEventFromMap(params);
            flush(key);
        }
    }

    /**
     * Every caller holds the lock. The fresh builder and event made afterwards keep fields of one
     * event out of the next.
     */
    private void flush(Type key) {
        if (sender != null) {
            sender.sendEvent(key, currentEvent, commonParams);
        }
        currentEvent = null;
        currentEvent = new JSONObject();
        eventBuilder = null;
        eventBuilder = new EventTracker2();
    }

    static public long getStayTime() {
        long time = 0;
        try {
            // Only the stored total is returned, without the foreground span still running. Any
            // failure while reading it yields 0.
            time = (Long) PrefStore.get(Eventor.APP_STAY_KEY, new Long(0));
        } catch (Exception e) {

        }
        return time;
    }

    public static String getCurrentPage() {
        return ActivityTracker.getInstance().currentPage;
    }

    // The names other callers use for the current and the previous page.
    public static String getPageId() {
        return getCurrentPage();
    }

    public static String currentPage() {
        return getCurrentPage();
    }

    public static String getCurrent() {
        return getCurrentPage();
    }

    public static String getSource() {
        return getCurrentPage();
    }

    public static String getPrePageId() {
        return getPrePage();
    }

    public static String getLastPage() {
        return getPrePage();
    }

    public static String previousPage() {
        return getPrePage();
    }

    public static String getSourceId() {
        return getPrePage();
    }

    public static String getSourcePage() {
        return getPrePage();
    }

    /**
     * Returns prePage, like the other previous-page aliases around it.
     */
    public static String getParams() {
        return getPrePage();
    }

    public static String getPageTrace() {
        return getPrePage();
    }

    public static String getTrackingId() {
        return getPrePage();
    }

    public static String getPageFrom() {
        return getPrePage();
    }

    /**
     * Returns currentPage, the title set by the latest tracked, non-ignored resume.
     */
    public static String getPageTitle() {
        return getCurrentPage();
    }

    public static void setParams(HashMap<String, Object> map) {
        setPageParams(map);
    }

    public static void onEvent(Type key, HashMap<String, Object> params) {
        sendEvent(key, params);
    }

    /** Page parameters of the current page (the same as setPageParams). */
    public static void track(HashMap<String, Object> map) {
        setPageParams(map);
    }

    /** An event of the given type (the same as sendEvent). */
    public static void track(Type key, HashMap<String, Object> params) {
        sendEvent(key, params);
    }

    public static void putPageParams(HashMap<String, Object> map) {
        setPageParams(map);
    }

    /** Page parameters of the current page (the name the Q&A pages use). */
    public static void report(HashMap<String, Object> map) {
        setPageParams(map);
    }

    // debug log status
    public static boolean debug = false;

    /**
     * Only ActivityTracker.onActivityCreated sets this. After going back to an older activity it
     * still names the most recently created one, and setPageParams files params under that key.
     */
    public static String currentActivity;

}
