package com.ralvadex.news.net;

/**
 * Addresses of the news API (newsapi host).
 */
public final class NewsUrls {

    public static final String HOST = "https://newsapi.autoportal.example";

    /** Home tabs: HomeTabs. */
    public static final String HOME_TABS = HOST + "/appnews/index/tabs";
    /** Home page extras: publish buttons, live tab switch, city ids. */
    public static final String HOME_CONFIG = HOST + "/appnews/index/config";
    /** The recommend feed, by page. */
    public static final String RECOMMEND = HOST + "/appnews/index/recommend";
    /** One channel's news list (channelId: the home tab id or a column/area id), by page. */
    public static final String CHANNEL_NEWS = HOST + "/appnews/news/channel";
    /** Follow or unfollow a user. */
    /** The news of an original category (type 0; ids 1-6: new car, review, guide, technology, culture, new energy) or of an area column (type 1; ids 1-4: city explore, car experience, car select, car talk): categoryId, type, page. */
    public static final String CATEGORY_NEWS = HOST + "/appnews/news/category";
    /** A price ask from a feed row (serialId, mobile, name encrypted, cityId, source). */
    public static final String INQUIRY = HOST + "/appnews/inquiry";
    public static final String FOLLOW = HOST + "/appnews/user/follow";
    /** Favourite a car series from a news page. */
    public static final String FAV_CAR = HOST + "/appnews/user/favcar";
    /** Like or unlike a news item. */
    public static final String SUPPORT = HOST + "/appnews/news/support";
    /** Report a news item or comment. */
    public static final String REPORT = HOST + "/appnews/news/report";
    /** Whether the user may publish. */
    public static final String PUBLISH_ENABLE = HOST + "/appnews/user/publishenable";
    /** The group chats the user joined. */
    public static final String JOINED_CHATS = HOST + "/appnews/user/groupchats";
    /** Recommended users to follow. */
    /** The news of the users the signed-in user follows (the focus tab). */
    public static final String FOCUS_NEWS = HOST + "/appnews/user/focusnews";

    /** The live tab's rooms and replays (tab: the sub-tab's value, serialId: a car series or 0). */
    public static final String LIVE_LIST = HOST + "/appnews/live/list";

    /**
     * An auto-show page's blocks (AutoShowParser): the home tab of the show (tab 18), a show's list
     * tab (tab 14, value: the show), the show page (AutoShowFragment); page from 1.
     */
    public static final String AUTO_SHOW = HOST + "/appnews/autoshow/blocks";

    public static final String RECOMMEND_USERS = HOST + "/appnews/user/recommend";
    /** Authors of a column or of an author's team. */
    public static final String AUTHORS = HOST + "/appnews/user/authors";
    /** Chosen hot topics. */
    public static final String CHOICE_TOPICS = HOST + "/appnews/topic/choice";
    /** One hot topic's header and news. */
    public static final String HOT_TOPIC = HOST + "/appnews/topic/hot";
    /** One active topic's header and news. */
    public static final String ACTIVE_TOPIC = HOST + "/appnews/topic/active";
    /** A special topic's groups and news. */
    public static final String SPECIAL_TOPIC = HOST + "/appnews/topic/special";
    /** Column programmes by column. */
    public static final String COLUMNS = HOST + "/appnews/column/list";
    /** One programme's episodes. */
    public static final String PROGRAM = HOST + "/appnews/column/program";
    /** Follow or unfollow a programme. */
    /** A programme's header (ProgramInfo). */
    public static final String PROGRAM_INFO = HOST + "/appnews/column/program/info";

    public static final String PROGRAM_FOLLOW = HOST + "/appnews/column/follow";
    /** Members (authors) of an institution. */
    public static final String MEMBERS = HOST + "/appnews/user/members";
    /** A user's history: viewed articles, videos and lives; collected articles. */
    public static final String HISTORY = HOST + "/appnews/user/history";
    public static final String COLLECTIONS = HOST + "/appnews/user/collections";
    /** Removes an item from the user's collection (type, id). */
    public static final String COLLECTIONS_DELETE = HOST + "/appnews/user/collections/delete";

    private NewsUrls() {
    }
}
