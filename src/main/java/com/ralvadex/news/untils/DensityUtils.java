package com.ralvadex.news.untils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ralvadex.news.widget.NestedScrollWebView;

import common.ConfigManager;

/**
 * The news pages' running state, shared between the home page, its tabs and their rows: the day
 * the app was first opened today, where the city tab sits among the shown and the hidden tabs,
 * the read items, the list-video play state (a play the user allowed on mobile data, the video
 * tab full screen), the recommend and live switches. Also dp to px for the news views.
 */
public final class DensityUtils {

    private static final String KEY_CITY_POS = "news_city_tab_pos";
    private static final String KEY_CITY_SHOWN = "news_city_tab_shown";

    private static final DensityUtils INSTANCE = new DensityUtils();

    private boolean newDay;
    private int pendingType;
    private boolean fullScreenMode;
    private boolean recommendOpen = true;
    private boolean liveOpen;
    private boolean pageHidden;
    private boolean keepPlaying;
    private boolean active;
    private boolean redPacketEnabled;

    private DensityUtils() {
    }

    public static DensityUtils getInstance() {
        return INSTANCE;
    }

    // ---- dp ----

    public static int dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    public static float dpToPxValue(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    // ---- day ----

    /** The news page was opened for the first time today (set at start). */
    public void setNewDay(boolean newDay) {
        this.newDay = newDay;
    }

    public boolean isNewDay() {
        return newDay;
    }

    // ---- city tab ----

    /**
     * Where the city tab sits: shown says it is among the tabs on the strip (else among the
     * hidden ones), index its place in that list.
     */
    public void setCityPosition(boolean shown, int index) {
        ConfigManager.put(KEY_CITY_POS, index);
        ConfigManager.put(KEY_CITY_SHOWN, shown);
        ConfigManager.apply();
    }

    /** The city tab's place, -1 when none was recorded. */
    public int getCityTabIndex() {
        return ConfigManager.getInt(KEY_CITY_POS, -1);
    }

    /** The city tab is on the strip (not among the hidden tabs). */
    public boolean isCityTabEnabled() {
        return ConfigManager.getBoolean(KEY_CITY_SHOWN, true);
    }

    /** A tab (by its list type, 1001 recommend, 1006 video) was created; name is its title. */
    public void recordTabEvent(int type, String name) {
        // the tab's page view is reported by the tab itself
    }

    // ---- read items (kept by ReadHistoryManager) ----

    /** Marks an item (its id and type) as read: its title is shown in the read colour. */
    public void markRead(String id, int type) {
        ReadHistoryManager.getInstance().markRead(id, type);
    }

    public void recordRead(String id, int type) {
        markRead(id, type);
    }

    public boolean isRead(String id, int type) {
        return ReadHistoryManager.getInstance().isRead(id, type);
    }

    // ---- list video ----

    /** The user allowed playing on mobile data (type says from which list, e.g. 11 an article). */
    public void setPendingType(int type) {
        this.pendingType = type;
    }

    public boolean hasPendingPlay() {
        return pendingType != 0;
    }

    /** The video tab is on screen (its videos play full width). */
    public void setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
    }

    public boolean isFullScreenMode() {
        return fullScreenMode;
    }

    /** The height of a list's player: 16:9 of the screen width. */
    public int getPlayerHeight(int listType) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels * 9 / 16;
    }

    /** A list video keeps playing while its page is hidden (a small window). */
    public void setKeepPlaying(boolean keepPlaying) {
        this.keepPlaying = keepPlaying;
    }

    public boolean isKeepPlaying() {
        return keepPlaying;
    }

    /** The page is hidden behind another (videos were already let go). */
    public void setPageHidden(boolean pageHidden) {
        this.pageHidden = pageHidden;
    }

    public boolean isPageHidden() {
        return pageHidden;
    }

    /** A video page over the list plays the list's video on: the list keeps its player. */
    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    // ---- switches ----

    public void setRecommendEnabled(boolean on) {
        this.recommendOpen = on;
    }

    public void setRecommendOpen(boolean on) {
        this.recommendOpen = on;
    }

    public boolean isRecommendOpen() {
        return recommendOpen;
    }

    /** The recommend feed shows live rows. */
    public void setLiveEnabled(boolean on) {
        this.liveOpen = on;
    }

    public void setLiveOpen(boolean on) {
        this.liveOpen = on;
    }

    public boolean isLiveOpen() {
        return liveOpen;
    }

    /** Red-packet badges are shown on live rows (a red-packet rain is on). */
    public void setEnabled(boolean enabled) {
        this.redPacketEnabled = enabled;
    }

    public boolean isEnabled() {
        return redPacketEnabled;
    }

    // ---- web ----

    /** A web view for a web tab (title is the tab's name). */
    public NestedScrollWebView obtainWebView(Context context, String title) {
        return new NestedScrollWebView(context);
    }
}
