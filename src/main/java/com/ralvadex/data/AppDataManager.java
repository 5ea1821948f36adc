package com.ralvadex.data;

/**
 * What the pages know of where the user is and how they got there, shared by all modules for
 * their reports: the page on top and the page before, how the app was opened (source: "pushpush"
 * from a push), the user's city and region, the signed-in user. Pages write the fields they own;
 * readers take them as they are ("" until set).
 */
public final class AppDataManager {

    private static final AppDataManager INSTANCE = new AppDataManager();

    /** How the app was opened ("pushpush" from a push, "" when launched). */
    public String source = "";
    /** The app's distribution channel and its id. */
    public String channel = "";
    public String channelId = "";
    /** The user's city (id and name) and region. */
    public String cityId = "";
    public String cityName = "";
    public String region = "";
    /** The signed-in user's id ("" when nobody is signed in). */
    public String userId = "";
    /** The page on top: its activity, id, report title and type, and the page it came from. */
    public String topActivityName = "";
    public String pageId = "";
    public String pageRefer = "";
    public String pageType = "";
    public String currentPageTitle = "";
    /** The report names of the page the current one was opened from and of the current one. */
    public String pfrom = "";
    public String ptitle = "";

    private AppDataManager() {
    }

    public static AppDataManager getInstance() {
        return INSTANCE;
    }

    public static AppDataManager get() {
        return INSTANCE;
    }
}
