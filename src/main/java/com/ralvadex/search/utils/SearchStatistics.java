/*
 * Turns the search pages' reports into Eventor events made of key/value maps, each tagged with one
 * of four Eventor types. The fixed reports all end in send, which builds a fresh map and drops
 * null values. Many methods are aliases that forward the same arguments to another overload, so
 * several names produce an identical event. Event is a chained builder for free-form CLICK events:
 * values collect across setter calls until send hands them to Eventor. No state is shared between
 * the static reports.
 */
package com.ralvadex.search.utils;

import com.ralvadex.data.Eventor;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.finals.DTypeEnum;

import java.util.HashMap;

/**
 * The search pages' statistics, sent through Eventor: searches (search_request), clicks on results
 * (search_click), results shown (search_content) and plain clicks (click). Each method names the
 * values it sends.
 */
public class SearchStatistics {

    /**
     * keyValues alternates key and value. A pair with a null value is left out, a null key becomes
     * the text "null", and a final key with no value is dropped. For ("tab", null, "pageindex", 2)
     * the map holds only pageindex=2, with the int boxed as an Integer rather than turned into
     * text.
     */
    private static void send(Eventor.Type type, Object... keyValues) {
        // A new map for each call, so no entries carry over from one event to the next.
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        }
        // The event is sent even when every value was null, as an empty map.
        Eventor.onEvent(type, params);
    }

    // ---------------------------------------------------------------- searches

    public static void trackSearchWord(String keyword) {
        // trackSearchWord and trackSearch(String) send the same SR event. A null keyword still
        // sends it, with no values.
        send(Eventor.Type.SR, "keyword", keyword);
    }

    public static void trackSearch(String keyword) {
        send(Eventor.Type.SR, "keyword", keyword);
    }

    public static void trackSearch(String tab, String keyword, int wordSource, int pageIndex, String source) {
        // wordSource and pageIndex always go as boxed Integers. A null tab, keyword or source is
        // left out.
        send(Eventor.Type.SR, "tab", tab, "keyword", keyword, "wordsource", wordSource, "pageindex", pageIndex, "source", source);
    }

    public static void reportSearch(String tab, String keyword, int wordSource, int pageIndex, String source) {
        // reportSearch, logStatistic, logPage and trackSearchClick forward unchanged to this
        // five-argument trackSearch.
        trackSearch(tab, keyword, wordSource, pageIndex, source);
    }

    public static void logStatistic(String tab, String keyword, int wordSource, int pageIndex, String source) {
        trackSearch(tab, keyword, wordSource, pageIndex, source);
    }

    public static void logPage(String tab, String keyword, int wordSource, int pageIndex, String source) {
        trackSearch(tab, keyword, wordSource, pageIndex, source);
    }

    public static void trackSearchClick(String tab, String keyword, int wordSource, int pageIndex, String source) {
        // Despite its name, trackSearchClick sends an SR search event, not an SC click.
        trackSearch(tab, keyword, wordSource, pageIndex, source);
    }

    /**
     * A page of a fast-search tab: which search (its index) and page.
     */
    public static void logPage(int searchIndex, int pageIndex) {
        // Sends only searchindex and pageindex, with no keyword or tab. reportPageView is its
        // alias.
        send(Eventor.Type.SR, "searchindex", searchIndex, "pageindex", pageIndex);
    }

    public static void reportPageView(int searchIndex, int pageIndex) {
        logPage(searchIndex, pageIndex);
    }

    // ---------------------------------------------------------------- results shown

    public static void trackExposure(ExposuredScrollListener.ExposureInfo info) {
        // Reads six fields straight from info, so info must not be null. Its type field goes out
        // under dtype.
        send(Eventor.Type.SCT, "id", info.id, "title", info.title, "dtype", info.type, "position", info.position,
                "page", info.page, "source", info.source);
    }

    public static void reportExposure(ExposureItem item, int position) {
        // position is shifted to count from 1, so the first row (position 0) reports position 1.
        // dtype is the DTypeEnum value looked up for the item's type.
        send(Eventor.Type.SCT, "id", item.getId(), "title", item.getTitle(),
                "dtype", DTypeEnum.getValueByKey(item.getItemType()), "position", position + 1);
    }

    public static void trackExposure(int serialId, String page, String referer, String serialName) {
        // dtype comes from DTypeEnum key 10002, the same lookup the series clicks below use. The
        // int serialId is boxed.
        send(Eventor.Type.SCT, "id", serialId, "page", page, "referer", referer, "title", serialName,
                "dtype", DTypeEnum.getValueByKey(10002));
    }

    public static void trackBrandExposure(int brandId, String page, String source, String brandName) {
        // Unlike the series report, this brand report sends no dtype.
        send(Eventor.Type.SCT, "id", brandId, "page", page, "source", source, "title", brandName);
    }

    public static void reportCorrectionExposure() {
        // Sends only a fixed ctitle. reportCorrectionClick sends the same ctitle as a CLICK, so
        // only the event type tells the two apart.
        send(Eventor.Type.SCT, "ctitle", "jiucuoci");
    }

    // ---------------------------------------------------------------- result clicks

    public static void trackItemClick(long id, String dtype, String page, int position, String source) {
        // The id is a long here. onItemClick sends the same keys with a String id, so both id
        // forms reach one kind of report.
        send(Eventor.Type.SC, "id", id, "dtype", dtype, "page", page, "position", position, "source", source);
    }

    public static void reportClick(long id, String dtype, String page, int position, String source) {
        // Alias of trackItemClick with the same argument order.
        trackItemClick(id, dtype, page, position, source);
    }

    public static void onItemClick(String source, String page, String id, int position, String dtype) {
        send(Eventor.Type.SC, "id", id, "dtype", dtype, "page", page, "position", position, "source", source);
    }

    public static void onUserClick(String source, String page, String uid, String dtype) {
        // User taps carry no position.
        send(Eventor.Type.SC, "id", uid, "dtype", dtype, "page", page, "source", source);
    }

    public static void track(int uid, String ctitle, String referer, int position, String source) {
        // Sends ctitle and referer next to the id, but no dtype or page.
        send(Eventor.Type.SC, "id", uid, "ctitle", ctitle, "referer", referer, "position", position, "source", source);
    }

    public static void trackCarClick(int serialId, String dtype, String page, int position, String ctitle) {
        // The overloads are chosen by argument types. This one takes an int id and a ctitle, and
        // the seven-argument one adds keyword and source with a String id.
        send(Eventor.Type.SC, "id", serialId, "dtype", dtype, "page", page, "position", position, "ctitle", ctitle);
    }

    public static void trackCarClick(String keyword, String page, String serialId, String dtype, String ctitle,
                                     int position, String source) {
        send(Eventor.Type.SC, "keyword", keyword, "page", page, "id", serialId, "dtype", dtype, "ctitle", ctitle,
                "position", position, "source", source);
    }

    public static void trackClick(int id, String dtype, String keyword, int type, String page) {
        // type goes under its own key beside dtype, so the two values stay separate.
        send(Eventor.Type.SC, "id", id, "dtype", dtype, "keyword", keyword, "type", type, "page", page);
    }

    public static void trackClick(String source, String page, String id, String dtype, String ctitle,
                                  int position, String from) {
        // The seven-argument trackClick sends an SC result click. trackClick(String) further down
        // is a plain CLICK with only a ctitle.
        send(Eventor.Type.SC, "source", source, "page", page, "id", id, "dtype", dtype, "ctitle", ctitle,
                "position", position, "from", from);
    }

    public static void trackSerialClick(int serialId, int position, String keyword, String page, String dtype) {
        // The int overload sends the dtype the caller gives. The (String, String, String, int)
        // overload below fixes it to the DTypeEnum value for 10002.
        send(Eventor.Type.SC, "id", serialId, "position", position, "keyword", keyword, "page", page, "dtype", dtype);
    }

    public static void trackSerialClick(String page, String source, String serialId, int position) {
        send(Eventor.Type.SC, "page", page, "source", source, "id", serialId, "position", position,
                "dtype", DTypeEnum.getValueByKey(10002));
    }

    public static void trackCarSerialClick(String source, String page, String serialId) {
        // Like the four-argument trackSerialClick but without a position.
        send(Eventor.Type.SC, "source", source, "page", page, "id", serialId, "dtype", DTypeEnum.getValueByKey(10002));
    }

    public static void trackBrandCardClick(String page, String source) {
        // Brand card taps send a fixed ctitle with no id.
        send(Eventor.Type.SC, "page", page, "source", source, "ctitle", "pinpai");
    }

    public static void trackButtonClick(String keyword, String page, String ctitle, String serialId, int position,
                                        String dtype) {
        send(Eventor.Type.SC, "keyword", keyword, "page", page, "ctitle", ctitle, "id", serialId, "position", position,
                "dtype", dtype);
    }

    public static void trackUsedCarClick(String keyword, String page, String serialId, int position, String dtype,
                                         String ctitle, String source) {
        send(Eventor.Type.SC, "keyword", keyword, "page", page, "id", serialId, "position", position, "dtype", dtype,
                "ctitle", ctitle, "source", source);
    }

    public static void reportInquiryClick(String page, String source, String serialId, int position, String dtype) {
        // Fixed ctitle for this button. trackEnquiry sends the same ctitle with an int id and no
        // dtype, and trackInquireClick forwards here.
        send(Eventor.Type.SC, "page", page, "source", source, "id", serialId, "position", position, "dtype", dtype,
                "ctitle", "xundijia");
    }

    public static void trackInquireClick(String page, String source, String serialId, int position, String dtype) {
        reportInquiryClick(page, source, serialId, position, dtype);
    }

    public static void trackEnquiry(String source, String page, int serialId, int position) {
        send(Eventor.Type.SC, "source", source, "page", page, "id", serialId, "position", position, "ctitle", "xundijia");
    }

    public static void reportRemindClick(int serialId, int position, String page, String source, String dtype) {
        // Fixed ctitle for this click. trackRemindClick forwards here unchanged.
        send(Eventor.Type.SC, "id", serialId, "position", position, "page", page, "source", source, "dtype", dtype,
                "ctitle", "shangshitixing");
    }

    public static void trackRemindClick(int serialId, int position, String page, String source, String dtype) {
        reportRemindClick(serialId, position, page, source, dtype);
    }

    public static void trackForumClick(String page, String source, long id, String dtype, String ctitle, int position,
                                       String from) {
        // The trackForumClick overloads differ only in the id type, long or String. sendClickStat
        // and the String-id logClick forward to the matching overload.
        send(Eventor.Type.SC, "page", page, "source", source, "id", id, "dtype", dtype, "ctitle", ctitle,
                "position", position, "from", from);
    }

    public static void trackForumClick(String page, String source, String id, String dtype, String ctitle,
                                       int position, String from) {
        send(Eventor.Type.SC, "page", page, "source", source, "id", id, "dtype", dtype, "ctitle", ctitle,
                "position", position, "from", from);
    }

    public static void sendClickStat(String page, String source, long id, String dtype, String ctitle, int position,
                                     String from) {
        trackForumClick(page, source, id, dtype, ctitle, position, from);
    }

    public static void logClick(String page, String source, String id, String dtype, String ctitle, int position,
                                String from) {
        trackForumClick(page, source, id, dtype, ctitle, position, from);
    }

    public static void logClick(String page, String source, int id, String dtype, String ctitle, int position,
                                String from) {
        // The int id widens to long, so this logClick reaches the long overload of
        // trackForumClick.
        trackForumClick(page, source, id, dtype, ctitle, position, from);
    }

    public static void trackImageClick(String page, String source, int serialId, String dtype, String ctitle,
                                       int position, String from) {
        // Same keys as the forum clicks, with the series id as an int.
        send(Eventor.Type.SC, "page", page, "source", source, "id", serialId, "dtype", dtype, "ctitle", ctitle,
                "position", position, "from", from);
    }

    public static void reportFollowClick(int position) {
        // reportFollowClick, reportPeopleClick and reportCorrectionClick are CLICK events, not SC
        // like the result clicks above, each with a fixed ctitle.
        send(Eventor.Type.CLICK, "ctitle", "guanzhu", "position", position);
    }

    public static void reportPeopleClick(int position) {
        send(Eventor.Type.CLICK, "ctitle", "kenengganxingqu", "position", position);
    }

    public static void reportCorrectionClick() {
        send(Eventor.Type.CLICK, "ctitle", "jiucuoci");
    }

    // ---------------------------------------------------------------- plain clicks

    public static void trackCancel() {
        // A CLICK with a fixed ctitle and nothing else.
        send(Eventor.Type.CLICK, "ctitle", "quxiao");
    }

    public static void trackClick(String ctitle) {
        // trackClick(String) and trackEvent(String) send the same event. A null ctitle leaves the
        // map empty but still sends it.
        send(Eventor.Type.CLICK, "ctitle", ctitle);
    }

    public static void trackEvent(String ctitle) {
        send(Eventor.Type.CLICK, "ctitle", ctitle);
    }

    public static void trackEvent(String ctitle, String dtype, String id) {
        // dtype and id are passed as text. Null values are left out.
        send(Eventor.Type.CLICK, "ctitle", ctitle, "dtype", dtype, "id", id);
    }

    public static void trackCategoryClick(String category) {
        // ctitle is fixed and the category goes under name. trackTabClick does the same for tabs
        // with its own fixed ctitle.
        send(Eventor.Type.CLICK, "ctitle", "fenlei", "name", category);
    }

    public static void trackTabClick(String tab) {
        send(Eventor.Type.CLICK, "ctitle", "tab", "name", tab);
    }

    // ---------------------------------------------------------------- free-form events

    public static Event newEvent() {
        // newEvent, builder and instance each return a new CLICK builder. Event's constructor is
        // package-private, so code outside this package can build only CLICK events.
        return new Event(Eventor.Type.CLICK);
    }

    public static Event builder() {
        return new Event(Eventor.Type.CLICK);
    }

    public static Event instance() {
        return new Event(Eventor.Type.CLICK);
    }

    /**
     * A click event put together value by value; send() sends it.
     */
    public static class Event {
        /**
         * Set once at construction. Every send of this builder uses it.
         */
        private final Eventor.Type type;
        /**
         * Collects values across setter calls. A later setter on the same key replaces the earlier
         * value, so setId then setObjectId keeps only the second id.
         */
        private final HashMap<String, Object> params = new HashMap<>();

        Event(Eventor.Type type) {
            this.type = type;
        }

        private Event put(String key, Object value) {
            // A null value is skipped rather than stored, and it leaves any earlier value for that
            // key in place.
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * event, setEvent, setEventName and setName all write ctitle, and the last one called
         * wins.
         */
        public Event event(Object name) {
            return put("ctitle", name);
        }

        public Event setEvent(Object name) {
            return put("ctitle", name);
        }

        public Event setEventName(Object name) {
            return put("ctitle", name);
        }

        public Event setName(Object name) {
            return put("ctitle", name);
        }

        /**
         * setId and setObjectId share the id key. setSerialId writes the separate serialid key.
         */
        public Event setId(Object id) {
            return put("id", id);
        }

        public Event setObjectId(Object id) {
            return put("id", id);
        }

        public Event setSerialId(Object id) {
            return put("serialid", id);
        }

        /**
         * setType and setDType both write dtype.
         */
        public Event setType(Object type) {
            return put("dtype", type);
        }

        public Event setDType(Object type) {
            return put("dtype", type);
        }

        /**
         * page and frompage are separate keys, as are pageid and refpageid below.
         */
        public Event setPageName(Object page) {
            return put("page", page);
        }

        public Event setFromPage(Object page) {
            return put("frompage", page);
        }

        public Event setPageId(Object pageId) {
            return put("pageid", pageId);
        }

        public Event setRefPageId(Object pageId) {
            return put("refpageid", pageId);
        }

        public Event setReferer(Object referer) {
            return put("referer", referer);
        }

        /**
         * pfrom and pfromsub are separate keys, so both can be sent together.
         */
        public Event setPfrom(Object from) {
            return put("pfrom", from);
        }

        public Event setPfromSub(Object from) {
            return put("pfromsub", from);
        }

        public Event setSource(Object source) {
            return put("source", source);
        }

        public Event setModule(Object module) {
            return put("module", module);
        }

        public Event setTarget(Object target) {
            return put("target", target);
        }

        /**
         * The region goes under crgn.
         */
        public Event setRegion(Object region) {
            return put("crgn", region);
        }

        public Event setTag(Object tag) {
            return put("tag", tag);
        }

        public Event setPosition(Object position) {
            return put("position", position);
        }

        public void send() {
            // Each send passes the same params map, so a builder sent twice resends the values it
            // had, plus any put in between.
            Eventor.onEvent(type, params);
        }

        public void track() {
            // Alias of send.
            send();
        }
    }
}
