/*
 * Collects analytics fields in one map through chained calls and hands a copy of that map to
 * Eventor as either a click or a view event. create gives a fresh tracker; put and every named
 * setter write into the same map and return the same tracker, so calls chain. send and
 * sendExposure may be called at any point and more than once, since each sends a snapshot. Each
 * method writes one fixed key, and a repeated key keeps the last value written.
 */
package com.ralvadex.news.analytics;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * One analytics event of the news pages, built field by field and handed to Eventor when sent:
 * each setter keeps its value under its own key (setContentId -> "contentId"); the sending
 * methods tell a click from an exposure.
 */
public class AnalyticsTracker {

    /**
     * One map per tracker, shared by put, every setter, getParams and both send methods.
     */
    private final HashMap<String, Object> params = new HashMap<>();


    /**
     * Same as the constructor: each call gives a new, empty tracker.
     */
    public static AnalyticsTracker create() {
        return new AnalyticsTracker();
    }

    /**
     * Setting a key again replaces the earlier value; HashMap accepts null values, so a null is
     * kept as an entry rather than skipped.
     */
    public AnalyticsTracker put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Returns the live map, not a copy: changes made through it show up in later sends.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }

    /**
     * Methods without a set prefix use their own name as the key.
     */
    public AnalyticsTracker button(Object value) {
        return put("button", value);
    }

    /**
     * The click and expose keys are plain fields; whether the event goes as a click or a view
     * depends only on the send method used.
     */
    public AnalyticsTracker clickAdId(Object value) {
        return put("clickAdId", value);
    }

    public AnalyticsTracker clickArea(Object value) {
        return put("clickArea", value);
    }

    /**
     * "clickCrgn", "exposeCrgn" and setCrgn's "crgn" are three separate keys.
     */
    public AnalyticsTracker clickCrgn(Object value) {
        return put("clickCrgn", value);
    }

    public AnalyticsTracker clickEvent(Object value) {
        return put("clickEvent", value);
    }

    public AnalyticsTracker clickLiveId(Object value) {
        return put("clickLiveId", value);
    }

    public AnalyticsTracker clickUrl(Object value) {
        return put("clickUrl", value);
    }

    public AnalyticsTracker element(Object value) {
        return put("element", value);
    }

    public AnalyticsTracker elementCode(Object value) {
        return put("elementCode", value);
    }

    /**
     * Several expose keys have exposure twins, such as exposeUrl beside exposureUrl and
     * exposePosition beside setExposurePosition; each is its own key, and the receiver sees only
     * the ones that were set.
     */
    public AnalyticsTracker exposeContentType(Object value) {
        return put("exposeContentType", value);
    }

    public AnalyticsTracker exposeCrgn(Object value) {
        return put("exposeCrgn", value);
    }

    public AnalyticsTracker exposeId(Object value) {
        return put("exposeId", value);
    }

    public AnalyticsTracker exposePosition(Object value) {
        return put("exposePosition", value);
    }

    public AnalyticsTracker exposeUrl(Object value) {
        return put("exposeUrl", value);
    }

    /**
     * exposureArea, clickArea, setArea and setPageArea each write a different key.
     */
    public AnalyticsTracker exposureArea(Object value) {
        return put("exposureArea", value);
    }

    public AnalyticsTracker exposureEvent(Object value) {
        return put("exposureEvent", value);
    }

    public AnalyticsTracker exposureUrl(Object value) {
        return put("exposureUrl", value);
    }

    public AnalyticsTracker imUserId(Object value) {
        return put("imUserId", value);
    }

    /**
     * Writes the single key "param"; it has nothing to do with the params map as a whole.
     */
    public AnalyticsTracker param(Object value) {
        return put("param", value);
    }

    /**
     * "referer" here, "refer" from setRefer and "referrer" from setReferrer: three spellings,
     * three keys.
     */
    public AnalyticsTracker referer(Object value) {
        return put("referer", value);
    }

    /**
     * The set prefix is dropped and the next letter lowered, so setAction writes "action".
     */
    public AnalyticsTracker setAction(Object value) {
        return put("action", value);
    }

    public AnalyticsTracker setActionType(Object value) {
        return put("actionType", value);
    }

    public AnalyticsTracker setAdId(Object value) {
        return put("adId", value);
    }

    public AnalyticsTracker setArea(Object value) {
        return put("area", value);
    }

    public AnalyticsTracker setBlockId(Object value) {
        return put("blockId", value);
    }

    public AnalyticsTracker setCarId(Object value) {
        return put("carId", value);
    }

    public AnalyticsTracker setCardName(Object value) {
        return put("cardName", value);
    }

    public AnalyticsTracker setCardType(Object value) {
        return put("cardType", value);
    }

    public AnalyticsTracker setCategory(Object value) {
        return put("category", value);
    }

    public AnalyticsTracker setChannel(Object value) {
        return put("channel", value);
    }

    public AnalyticsTracker setClickId(Object value) {
        return put("clickId", value);
    }

    /**
     * clickListPosition, clickPosition, listPosition and position are separate keys.
     */
    public AnalyticsTracker setClickListPosition(Object value) {
        return put("clickListPosition", value);
    }

    public AnalyticsTracker setClickModule(Object value) {
        return put("clickModule", value);
    }

    public AnalyticsTracker setClickName(Object value) {
        return put("clickName", value);
    }

    public AnalyticsTracker setClickPage(Object value) {
        return put("clickPage", value);
    }

    public AnalyticsTracker setClickPosition(Object value) {
        return put("clickPosition", value);
    }

    public AnalyticsTracker setClickSource(Object value) {
        return put("clickSource", value);
    }

    public AnalyticsTracker setContentId(Object value) {
        return put("contentId", value);
    }

    public AnalyticsTracker setContentType(Object value) {
        return put("contentType", value);
    }

    public AnalyticsTracker setControlPosition(Object value) {
        return put("controlPosition", value);
    }

    /**
     * The value is kept as given with no type check, so a count may be any object.
     */
    public AnalyticsTracker setCount(Object value) {
        return put("count", value);
    }

    public AnalyticsTracker setCrgn(Object value) {
        return put("crgn", value);
    }

    public AnalyticsTracker setCtitle(Object value) {
        return put("ctitle", value);
    }

    public AnalyticsTracker setElementName(Object value) {
        return put("elementName", value);
    }

    public AnalyticsTracker setEntityId(Object value) {
        return put("entityId", value);
    }

    /**
     * event, eventName and eventType are only fields in the map; the type passed to Eventor comes
     * from send or sendExposure.
     */
    public AnalyticsTracker setEvent(Object value) {
        return put("event", value);
    }

    public AnalyticsTracker setEventName(Object value) {
        return put("eventName", value);
    }

    public AnalyticsTracker setEventType(Object value) {
        return put("eventType", value);
    }

    public AnalyticsTracker setExposureId(Object value) {
        return put("exposureId", value);
    }

    public AnalyticsTracker setExposureModule(Object value) {
        return put("exposureModule", value);
    }

    public AnalyticsTracker setExposureName(Object value) {
        return put("exposureName", value);
    }

    public AnalyticsTracker setExposurePage(Object value) {
        return put("exposurePage", value);
    }

    public AnalyticsTracker setExposurePosition(Object value) {
        return put("exposurePosition", value);
    }

    /**
     * The extra value is stored as one entry; a map passed here stays nested and is not merged
     * into the top-level keys.
     */
    public AnalyticsTracker setExtra(Object value) {
        return put("extra", value);
    }

    public AnalyticsTracker setFromId(Object value) {
        return put("fromId", value);
    }

    public AnalyticsTracker setGroupId(Object value) {
        return put("groupId", value);
    }

    /**
     * Writes plain "id"; the many other id setters each use their own key.
     */
    public AnalyticsTracker setId(Object value) {
        return put("id", value);
    }

    public AnalyticsTracker setIndex(Object value) {
        return put("index", value);
    }

    public AnalyticsTracker setItemId(Object value) {
        return put("itemId", value);
    }

    public AnalyticsTracker setItemType(Object value) {
        return put("itemType", value);
    }

    public AnalyticsTracker setKey(Object value) {
        return put("key", value);
    }

    public AnalyticsTracker setLinkType(Object value) {
        return put("linkType", value);
    }

    public AnalyticsTracker setListPosition(Object value) {
        return put("listPosition", value);
    }

    public AnalyticsTracker setLiveId(Object value) {
        return put("liveId", value);
    }

    public AnalyticsTracker setModule(Object value) {
        return put("module", value);
    }

    public AnalyticsTracker setModuleName(Object value) {
        return put("moduleName", value);
    }

    public AnalyticsTracker setName(Object value) {
        return put("name", value);
    }

    public AnalyticsTracker setNewsId(Object value) {
        return put("newsId", value);
    }

    public AnalyticsTracker setObjectId(Object value) {
        return put("objectId", value);
    }

    public AnalyticsTracker setObjectType(Object value) {
        return put("objectType", value);
    }

    public AnalyticsTracker setPage(Object value) {
        return put("page", value);
    }

    public AnalyticsTracker setPageAction(Object value) {
        return put("pageAction", value);
    }

    public AnalyticsTracker setPageArea(Object value) {
        return put("pageArea", value);
    }

    public AnalyticsTracker setPageId(Object value) {
        return put("pageId", value);
    }

    public AnalyticsTracker setPageName(Object value) {
        return put("pageName", value);
    }

    public AnalyticsTracker setPageType(Object value) {
        return put("pageType", value);
    }

    public AnalyticsTracker setPid(Object value) {
        return put("pid", value);
    }

    public AnalyticsTracker setPosition(Object value) {
        return put("position", value);
    }

    public AnalyticsTracker setProgramId(Object value) {
        return put("programId", value);
    }

    public AnalyticsTracker setRank(Object value) {
        return put("rank", value);
    }

    public AnalyticsTracker setRefer(Object value) {
        return put("refer", value);
    }

    public AnalyticsTracker setReferrer(Object value) {
        return put("referrer", value);
    }

    public AnalyticsTracker setRegion(Object value) {
        return put("region", value);
    }

    public AnalyticsTracker setSection(Object value) {
        return put("section", value);
    }

    public AnalyticsTracker setSerialId(Object value) {
        return put("serialId", value);
    }

    /**
     * shareType and shareChannel are different keys.
     */
    public AnalyticsTracker setShareType(Object value) {
        return put("shareType", value);
    }

    public AnalyticsTracker setSlot(Object value) {
        return put("slot", value);
    }

    public AnalyticsTracker setSource(Object value) {
        return put("source", value);
    }

    public AnalyticsTracker setSourcePage(Object value) {
        return put("sourcePage", value);
    }

    public AnalyticsTracker setSourceTag(Object value) {
        return put("sourceTag", value);
    }

    public AnalyticsTracker setTag(Object value) {
        return put("tag", value);
    }

    public AnalyticsTracker setTarget(Object value) {
        return put("target", value);
    }

    public AnalyticsTracker setTargetId(Object value) {
        return put("targetId", value);
    }

    public AnalyticsTracker setTargetType(Object value) {
        return put("targetType", value);
    }

    public AnalyticsTracker setTitle(Object value) {
        return put("title", value);
    }

    public AnalyticsTracker setTopicId(Object value) {
        return put("topicId", value);
    }

    public AnalyticsTracker setTopicUrl(Object value) {
        return put("topicUrl", value);
    }

    public AnalyticsTracker setType(Object value) {
        return put("type", value);
    }

    public AnalyticsTracker setUid(Object value) {
        return put("uid", value);
    }

    public AnalyticsTracker setValue(Object value) {
        return put("value", value);
    }

    public AnalyticsTracker setVideoId(Object value) {
        return put("videoId", value);
    }

    public AnalyticsTracker shareChannel(Object value) {
        return put("shareChannel", value);
    }

    public AnalyticsTracker slotName(Object value) {
        return put("slotName", value);
    }

    public AnalyticsTracker sourceType(Object value) {
        return put("sourceType", value);
    }

    public AnalyticsTracker styleType(Object value) {
        return put("styleType", value);
    }

    public AnalyticsTracker userId(Object value) {
        return put("userId", value);
    }

    public AnalyticsTracker vendorId(Object value) {
        return put("vendorId", value);
    }

    /**
     * The with prefix is dropped as well, so the key is "programInfo".
     */
    public AnalyticsTracker withProgramInfo(Object value) {
        return put("programInfo", value);
    }

    public AnalyticsTracker setContent(Object value) {
        return put("content", value);
    }

    public AnalyticsTracker setDataId(Object value) {
        return put("dataId", value);
    }

    public AnalyticsTracker setDataType(Object value) {
        return put("dataType", value);
    }

    /**
     * "dtype" and setDataType's "dataType" are separate keys.
     */
    public AnalyticsTracker setDtype(Object value) {
        return put("dtype", value);
    }

    public AnalyticsTracker setExposureListPosition(Object value) {
        return put("exposureListPosition", value);
    }

    public AnalyticsTracker setExposureSource(Object value) {
        return put("exposureSource", value);
    }

    public AnalyticsTracker setLabel(Object value) {
        return put("label", value);
    }

    public AnalyticsTracker setRcPara(Object value) {
        return put("rcPara", value);
    }

    public AnalyticsTracker setRefId(Object value) {
        return put("refId", value);
    }

    public AnalyticsTracker setRefType(Object value) {
        return put("refType", value);
    }

    /**
     * Separate from setIndex, which writes "index".
     */
    public AnalyticsTracker clickIndex(Object value) {
        return put("clickIndex", value);
    }

    /** Sends the event as a click. */
    public void send() {
        // Eventor gets a copy, so later puts don't alter what was sent and the tracker can be
        // filled further and sent again; the copy is shallow, so the values themselves are shared.
        Eventor.sendEvent(Eventor.Type.CLICK, new HashMap<>(params));
    }

    /** Sends the event as an exposure (a view). */
    public void sendExposure() {
        // The same snapshot rule as send; only the event type differs.
        Eventor.sendEvent(Eventor.Type.VIEW, new HashMap<>(params));
    }
}
