/*
 * Follows the activity lifecycle to produce page-view, page-exit and app foreground/background
 * events, and hands each one to the Eventor singleton. Titles are cached per activity class on
 * creation. A resume sends a view event and stamps resumeTime. The matching pause sends an exit
 * event with the elapsed milliseconds, then becomes prePage, the "from" value of the next view. A
 * count of started activities detects when the app goes to the background and back, and each
 * foreground span is added to a stay total kept in PrefStore.
 */
package com.ralvadex.data;

import carmodel.presenter.DebugLog;
import carmodel.presenter.PrefStore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvadex.data.filter.IgnorePage;
import com.ralvadex.data.filter.IgnorePloy;

import java.util.HashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * False at first, so the first onActivityStarted after launch sends no foreground event; only
     * a return after onEnterBackground does.
     */
    private boolean inBackground;
    private static ActivityTracker instance;
    /**
     * Started minus stopped activities. Example: A starts (1), B starts (2), A stops (1), B stops
     * (0); reaching 0 sends the app to the background.
     */
    private int activeCount;
    /**
     * Start of the current foreground span in milliseconds. It is set at construction and on each
     * return to the foreground, and both stay-time accumulators read it.
     */
    public static long appStartTime;
    public String prePage = "";
    public String currentPage = "";
    public String pageName = "";
    private static final String DEFAULT_TITLE = "易车";

    protected static void register(Application app) {
        // getInstance creates the tracker lazily, so registering is also where appStartTime can
        // first be set.
        app.registerActivityLifecycleCallbacks(getInstance());
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    private ActivityTracker() {
        appStartTime = System.currentTimeMillis();
        pageTitles = new HashMap<>();
        pageEnabled = new HashMap<>();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            String pageTitle = activity.getTitle().toString();
            // Titles that are empty or equal to DEFAULT_TITLE are replaced by the class name, so
            // each page keeps a distinct name.
            pageTitle = TextUtils.isEmpty(pageTitle) ? activity.getClass().getName() : pageTitle;
            pageTitle = TextUtils.equals(DEFAULT_TITLE, pageTitle) ? activity.getClass().getName() : pageTitle;
            // Keyed by class name, so every instance of one activity class shares the title stored
            // by the latest creation. If reading the title throws, nothing is stored and
            // getPageTitle falls back to the class name.
            pageTitles.put(activity.getClass().getName(), pageTitle);
        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }
        // Eventor.setPageParams files parameters under this string, and onActivityDestroyed
        // removes them with the same activity.toString() key.
        Eventor.currentActivity = activity.toString();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeCount++;
        if (inBackground) {
            //app from back ground to fore ground
            onEnterForeground();
        }
    }


    // page titles by activity class, and per-activity tracking switch
    private HashMap<String, String> pageTitles;
    private HashMap<String, Boolean> pageEnabled;

    /**
     * Stores the value only when the class has no entry yet or its entry is still true, so once a
     * class is disabled, later calls cannot turn it back on.
     */
    public void setActivityEnabled(Activity activity, Boolean enabled) {
        Boolean isEnabled = pageEnabled.get(activity.getClass().getName());
        if (isEnabled != null) {
            if(isEnabled){
                pageEnabled.put(activity.getClass().getName(), enabled);
            }
        } else {
            pageEnabled.put(activity.getClass().getName(), enabled);
        }
    }

    private String getPageTitle(Activity activity) {
        String pageTitle = pageTitles.get(activity.getClass().getName());
        pageTitle = TextUtils.isEmpty(pageTitle) ? activity.getClass().getName() : pageTitle;
        return pageTitle;
    }

    private boolean isPageEnabled(Activity activity) {
        Boolean enabled = pageEnabled.get(activity.getClass().getName());
        // Classes never passed to setActivityEnabled are tracked.
        return enabled != null ? enabled.booleanValue() : true;
    }

    private long resumeTime;

    @Override
    public void onActivityResumed(Activity activity) {
        // A disabled page neither sends a view event nor restarts resumeTime.
        if (!isPageEnabled(activity)) {
            return;
        }
        resumeTime = System.currentTimeMillis();
        // An IgnorePage annotation with ALL or IGNORE_PTITLE suppresses the view event and leaves
        // currentPage unchanged.
        if (activity != null && !shouldIgnore(activity, IgnorePloy.IGNORE_PTITLE)) {
            Eventor.getInstance().sendViewEvent(getPageTitle(activity), prePage, getPageTitle(activity), activity.toString());
            currentPage = getPageTitle(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!isPageEnabled(activity)) {
            return;
        }
        // Time elapsed since the latest tracked resume. Example: a resume at 1000 and a pause at
        // 4000 give 3000.
        long timeUsed = System.currentTimeMillis() - resumeTime;
        // The exit event carries the old prePage; only afterwards does this page become prePage,
        // so the next resumed page reports it as where the user came from.
        if (activity != null && !shouldIgnore(activity, IgnorePloy.IGNORE_FROM)) {
            Eventor.getInstance().sendPageExit(getPageTitle(activity), prePage, getPageTitle(activity), timeUsed, activity.toString());
            prePage = getPageTitle(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeCount--;
        if (activeCount == 0) {
            //app from fore ground to back ground
            onEnterBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //destory remove cached page params
        if (activity != null)
            Eventor.getInstance().removePageParams(activity.toString());
    }

    /***********************
     * state
     ****************************/
    private void onEnterForeground() {
        // Resetting appStartTime here makes the next background total count only this foreground
        // span.
        inBackground = false;
        // reset appstart time
        appStartTime = System.currentTimeMillis();
        sendAppStatus(inBackground);
    }

    private void onEnterBackground() {
        inBackground = true;
        // send background
        sendAppStatus(inBackground);
        // add this time to stayTimeIn shared pref;
        long stay = (Long) PrefStore.get(Eventor.APP_STAY_KEY, new Long(0));
        // Example: a stored 5000, appStartTime 10000 and now 12000 store 7000.
        stay += (System.currentTimeMillis() - appStartTime);
        PrefStore.put(Eventor.APP_STAY_KEY, new Long(stay));
    }

    /**
     * send app background or fore ground status
     *
     * @param inBackground background status
     */
    private void sendAppStatus(boolean inBackground) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", inBackground ? "app_to_bg" : "app_to_fg");
        // The status travels as a CLICK event whose ctitle is app_to_bg or app_to_fg, sent without
        // a tag.
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    private boolean shouldIgnore(Activity activity, IgnorePloy ploy) {
        IgnorePage ignore = activity.getClass().getAnnotation(IgnorePage.class);
        // Without the annotation nothing is ignored; ALL ignores both the view and the exit check,
        // any other value only the matching ploy.
        return ignore != null ? ignore.value() == IgnorePloy.ALL || ignore.value() == ploy : false;
    }
}
