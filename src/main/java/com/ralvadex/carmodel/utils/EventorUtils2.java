/*
 * Reports analytics events through Eventor.sendEvent, either with fixed-shape static helpers or
 * with an instance assembled by the nested builder. Each static helper fills a new HashMap with a
 * few short keys (ctitle, cid, crgn, cpos, refid, dtype and others) and sends it as a CLICK,
 * CONTENT or VIEW event. The builder collects sixteen string fields plus extra parameters and an
 * event type, and build() copies them into a new instance. That instance's reportEvent maps each
 * field to its key, drops null or empty values, merges the extra parameters and sends. Each call
 * to Eventor.sendEvent sits inside a try that catches Exception and logs it through ErrorLogger,
 * so a reporting failure does not propagate to the caller.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Instances can only be made through EventorBuilder.build(), because the constructor is private;
 * the static helpers need no instance.
 */
public class EventorUtils2 {

    /**
     * Log tag passed to ErrorLogger by every catch block in this class.
     */
    private static final String TAG = "EventorUtils";
    /**
     * reportEvent sends title as ctitle, region as crgn and position as cpos; a field left null is
     * dropped from the event.
     */
    private String title;
    private String region;
    private String position;
    //refrence（引用字段）
    private String refId;
    /**
     * Sent as reftitle; refId and refType go out as refid and reftype.
     */
    private String refTitle;
    private String refType;
    //数据内部标识
    private String dataType;

    //推荐接口 获取到的值
    private String recommendParams;
    //上级页面
    private String parentTitle;
    /**
     * These five go out as pfrom, pfrom_rgn, pfrom_pos, pfrom_type and pfrom_id, next to
     * parentTitle as ptitle.
     */
    private String fromPage;
    private String fromRegion;
    private String fromPosition;
    private String fromType;
    private String fromId;
    /**
     * Sent as cid, and productId as pid.
     */
    private String carId;
    private String productId;

    /**
     * Merged into the event after empty values are filtered, so these entries are never filtered
     * and replace any field with the same key.
     */
    private HashMap<String, String> extraParams;
    /**
     * Passed as-is to Eventor.sendEvent; defaults to CLICK when the builder's setter is not
     * called.
     */
    private Eventor.Type eventType;

    /**
     * Mutable collector for an event; each setter stores one value and returns the same builder so
     * calls chain, and a builder can be built more than once.
     */
    public static class EventorBuilder {
        String title;
        String region;
        String position;
        String refId;
        String refTitle;
        String refType;
        String dataType;
        String recommendParams;
        String parentTitle;
        String fromPage;
        String fromRegion;
        String fromPosition;
        String fromType;
        String fromId;
        String carId;
        String productId;
        /**
         * Starts as an empty map, so reportEvent has nothing to merge unless entries are added or
         * the map is replaced.
         */
        HashMap<String, String> extraParams = new HashMap<>();
        /**
         * Default kind of event, used by reportClick(String, int, String, String) below, which
         * never sets it.
         */
        Eventor.Type eventType = Eventor.Type.CLICK;

        /**
         * Replaces the default map with the caller's own reference; the built instance holds that
         * same map, so changes made to it before reportEvent runs are still sent. A null here is
         * tolerated because reportEvent checks for it.
         */
        public EventorBuilder setExtraParams(HashMap<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public EventorBuilder setEventType(Eventor.Type eventType) {
            this.eventType = eventType;
            return this;
        }

        /**
         * The plain setters overwrite any earlier value; a null or empty string is allowed and
         * just leaves that key out of the report.
         */
        public EventorBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public EventorBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public EventorBuilder setPosition(String position) {
            this.position = position;
            return this;
        }

        public EventorBuilder setRefId(String refId) {
            this.refId = refId;
            return this;
        }

        public EventorBuilder setRefTitle(String refTitle) {
            this.refTitle = refTitle;
            return this;
        }

        public EventorBuilder setRefType(String refType) {
            this.refType = refType;
            return this;
        }

        public EventorBuilder setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        public EventorBuilder setRecommendParams(String recommendParams) {
            this.recommendParams = recommendParams;
            return this;
        }

        public EventorBuilder setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
            return this;
        }

        public EventorBuilder setFromPage(String fromPage) {
            this.fromPage = fromPage;
            return this;
        }

        public EventorBuilder setFromRegion(String fromRegion) {
            this.fromRegion = fromRegion;
            return this;
        }

        public EventorBuilder setFromPosition(String fromPosition) {
            this.fromPosition = fromPosition;
            return this;
        }

        public EventorBuilder setFromType(String fromType) {
            this.fromType = fromType;
            return this;
        }

        public EventorBuilder setFromId(String fromId) {
            this.fromId = fromId;
            return this;
        }

        public EventorBuilder setCarId(String carId) {
            this.carId = carId;
            return this;
        }

        public EventorBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values; the extraParams map is
         * shared, not copied.
         */
        public EventorUtils2 build() {
            return new EventorUtils2(this);
        }

    }

    /**
     * Copies every builder field one to one, including the extraParams reference.
     */
    private EventorUtils2(EventorBuilder builder) {
        this.title = builder.title;
        this.region = builder.region;
        this.position = builder.position;
        this.refId = builder.refId;
        this.refTitle = builder.refTitle;
        this.refType = builder.refType;
        this.dataType = builder.dataType;
        this.recommendParams = builder.recommendParams;
        this.parentTitle = builder.parentTitle;
        this.fromPage = builder.fromPage;
        this.fromRegion = builder.fromRegion;
        this.fromPosition = builder.fromPosition;
        this.fromType = builder.fromType;
        this.fromId = builder.fromId;
        this.carId = builder.carId;
        this.productId = builder.productId;
        this.eventType = builder.eventType;
        this.extraParams = builder.extraParams;
    }

    /**
     * The static helpers below each build a new map with fixed keys and send it at once; unlike
     * reportEvent they do not drop null or empty arguments, so a null title is sent as a null
     * ctitle value.
     */
    public static void trackClick(String title) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Click with ctitle and cpos.
     */
    public static void trackClickWithPos(String title, String cpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            map.put("cpos", cpos);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Click with ctitle and refid only; trackClickWithRefType adds reftype.
     */
    public static void trackClickWithRef(String title, String refId) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            map.put("refid", refId);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickWithRefType(String title, String refId, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            map.put("refid", refId);
            map.put("reftype", reftype);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Click with ctitle, refid, reftype and crgn; trackClickWithRoleRegion forwards here
     * unchanged.
     */
    public static void trackClickWithRefRegion(String title, String refId, String refType, String crgn) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            map.put("refid", refId);
            map.put("reftype", refType);
            map.put("crgn", crgn);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Click keyed by cid and dtype only, with no ctitle.
     */
    public static void trackCarClick(String cid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", cid);
            map.put("dtype", dtype);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackCarClickWithType(String ctitle, String cid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("cid", cid);
            map.put("dtype", dtype);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Click with ctitle, cid, crgn and cpos, all as strings.
     */
    public static void trackCarClickWithPos(String ctitle, String cid, String crgn, String cpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", ctitle);
            map.put("cid", cid);
            map.put("crgn", crgn);
            map.put("cpos", cpos);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Same keys as trackClickWithRef plus crgn.
     */
    public static void trackClickWithRegionRef(String title, String crgn, String refid) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            map.put("crgn", crgn);
            map.put("refid", refid);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickWithRegionRefType(String title, String crgn, String refid, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            map.put("crgn", crgn);
            map.put("refid", refid);
            map.put("reftype", reftype);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Click with no ctitle: only crgn, refid and dtype are sent.
     */
    public static void trackClickRegionRefType(String crgn, String refId, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("crgn", crgn);
            map.put("refid", refId);
            map.put("dtype", dtype);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends the selected-parameter string under carmodel_choose_params together with ctitle,
     * ptitle and crgn.
     */
    public static void trackClickWithChooseParams(String ctitle, String ptitle, String chooseParams, String crgn) {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put("ctitle", ctitle);
            map.put("ptitle", ptitle);
            map.put("carmodel_choose_params", chooseParams);
            map.put("crgn", crgn);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickWithRegion(String title, String crgn) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ctitle", title);
            map.put("crgn", crgn);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Click with cid, cpos, ctitle and dtype; argument order differs from trackCarClickWithPos, so
     * check it when calling.
     */
    public static void trackCarClickWithPosType(String cid, String cpos, String ctitle, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put("cid", cid);
            map.put("cpos", cpos);
            map.put("ctitle", ctitle);
            map.put("dtype", dtype);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Position is an int here and is put into the map boxed as an Integer, not a String; a cpos of
     * 3 goes out as the number 3.
     */
    public static void trackCarClickIndexed(String cid, int cpos, String crgn, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put("cid", cid);
            map.put("cpos", cpos);
            map.put("crgn", crgn);
            map.put("dtype", dtype);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickRefAndType(String title, String refid, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put("ctitle", title);
            map.put("refid", refid);
            map.put("reftype", reftype);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackClickWithChooseParamsOnly(String ctitle, String chooseParams) {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put("ctitle", ctitle);
            map.put("carmodel_choose_params", chooseParams);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sent as a CONTENT event, with content keys ctid, ctpos, dtype and ctrgn instead of the click
     * keys.
     */
    public static void trackContentWithPos(String ctid, String dtype, String ctrgn, String ctpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put("ctid", ctid);
            map.put("ctpos", ctpos);
            map.put("dtype", dtype);
            map.put("ctrgn", ctrgn);

            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Same content keys as trackContentWithPos plus refid and reftype.
     */
    public static void trackContentWithRef(String ctid, String dtype, String ctrgn, String ctpos, String refid, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put("ctid", ctid);
            map.put("ctpos", ctpos);
            map.put("dtype", dtype);
            map.put("ctrgn", ctrgn);
            map.put("refid", refid);
            map.put("reftype", reftype);

            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Content event with ctid, cttitle and dtype.
     */
    public static void trackContentWithTitle(String ctid, String cttitle, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put("ctid", ctid);
            map.put("cttitle", cttitle);
            map.put("dtype", dtype);

            Eventor.sendEvent(Eventor.Type.CONTENT, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Only path that uses the instance fields: it fills all sixteen keys, filters them, merges
     * extraParams, then sends with eventType.
     */
    public void reportEvent() {
        try {
            HashMap<String, Object> map = new HashMap<>();

            map.put("ctitle", title);
            map.put("crgn", region);
            map.put("cpos", position);

            map.put("refid", refId);//refrence（引用字段）
            map.put("reftitle", refTitle);
            map.put("reftype", refType);

            map.put("dtype", dataType);  //数据内部标识

            map.put("rc_para", recommendParams);//推荐接口 获取到的值

            map.put("ptitle", parentTitle);//上级页面
            map.put("pfrom", fromPage);
            map.put("pfrom_rgn", fromRegion);
            map.put("pfrom_pos", fromPosition);
            map.put("pfrom_type", fromType);
            map.put("pfrom_id", fromId);

            map.put("cid", carId);
            map.put("pid", productId);

            // An explicit Iterator is used because removing from the map inside a for-each loop
            // would throw ConcurrentModificationException; it.remove() is the allowed way.
            Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry entry = it.next();
                // A value is dropped when it is null or its text is judged empty by
                // StringUtils.isEmpty; for example title "Back" with region "" sends ctitle but no
                // crgn key.
                if (entry.getValue() == null || StringUtils.isEmpty(entry.getValue().toString())) {
                    it.remove();
                }
            }

            // Merging happens after filtering, so an extra entry {"ctitle":"X"} replaces the built
            // title, and an extra with a null or empty value is still sent.
            if (extraParams != null && extraParams.size() > 0) {
                map.putAll(extraParams);
            }

            // eventType is the builder's value, CLICK unless setEventType was called.
            Eventor.sendEvent(eventType, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Click with dtype, cid, ctitle, crgn and cpos; key insertion order does not matter because a
     * HashMap is sent.
     */
    public static void trackClickWithDetails(String ctitle, String cid, String dtype, String crgn, String cpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("dtype", dtype);
            map.put("cid", cid);
            map.put("ctitle", ctitle);
            map.put("crgn", crgn);
            map.put("cpos", cpos);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Widest fixed click: cid, ctitle, crgn, cpos, refid, dtype and reftype.
     */
    public static void trackClickFull(String cid, String ctitle, String crgn, String cpos, String refid, String dtype, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("refid", refid);
            map.put("dtype", dtype);
            map.put("cid", cid);
            map.put("ctitle", ctitle);
            map.put("crgn", crgn);
            map.put("cpos", cpos);
            map.put("reftype", reftype);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Content event where only ctid and ctpos come from the caller; dtype and ctrgn are fixed
     * constants.
     */
    public static void trackVoiceContent(String contentId, String ctpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", contentId);
            params.put("dtype", "koubei_voice");//车型经典口碑语音
            params.put("ctrgn", "zongshuye");//车型总述页
            params.put("ctpos", ctpos);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * VIEW event whose ctid is a boxed Long and ctpos a boxed Integer, with fixed dtype and ctrgn
     * strings.
     */
    public static void trackViewCarCount(long contentId, int ctpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", contentId);
            params.put("dtype", "chexingwenda");
            params.put("ctpos", ctpos);
            params.put("ctrgn", "chexingzongshu");
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * VIEW event with cid, ctitle and dtype.
     */
    public static void trackViewWithTitle(String cid, String ctitle, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("ctitle", ctitle);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackContentWithType(String cttitle, String cid, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", cttitle);
            params.put("cttitle", cid);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackContentWithPosition(String cttitle, String cid, String dtype, String ctpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", cttitle);
            params.put("cttitle", cid);
            params.put("dtype", dtype);
            params.put("ctpos", ctpos);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * VIEW event carrying a product id under pid with dtype.
     */
    public static void trackViewPid(String pid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pid", pid);
            map.put("dtype", dtype);

            Eventor.sendEvent(Eventor.Type.VIEW, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Click with dtype and cid; same keys as trackCarClick with the arguments in the other order.
     */
    public static void trackClickCid(String dtype, String cid) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("dtype", dtype);
            map.put("cid", cid);

            Eventor.sendEvent(Eventor.Type.CLICK, map);
        } catch (Exception e) {
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    // ---- the names some car-model pages call ----

    /** Sends the built event (reportEvent). */
    public void send() {
        // Delegates to reportEvent, so filtering, merging and the catch all apply.
        reportEvent();
    }

    /**
     * Same as send(); both exist so either call name reaches reportEvent.
     */
    public void report() {
        reportEvent();
    }

    /**
     * Alias for trackClick: sends only ctitle as a click.
     */
    public static void onEvent(String title) {
        trackClick(title);
    }

    /**
     * Alias for trackClickWithRef.
     */
    public static void reportClick(String title, String refId) {
        trackClickWithRef(title, refId);
    }

    /** A series clicked at a position in a region of a page (content click with its series id). */
    public static void reportClick(String serialId, int position, String region, String refType) {
        // The int position becomes a string through String.valueOf, for example 2 to "2"; only
        // cid, crgn, cpos and reftype are set, every other field stays null and is dropped, and no
        // event type is set, so it is sent as a CLICK.
        new EventorBuilder().setCarId(serialId).setRegion(region).setPosition(String.valueOf(position))
                .setRefType(refType).build().reportEvent();
    }

    /**
     * Alias for trackClickWithRefType with the same argument order.
     */
    public static void reportTypedClick(String title, String refId, String refType) {
        trackClickWithRefType(title, refId, refType);
    }

    /**
     * Forwards to trackClickWithRefRegion, whose fourth argument is sent as crgn.
     */
    public static void trackClickWithRoleRegion(String title, String refId, String refType, String region) {
        trackClickWithRefRegion(title, refId, refType, region);
    }

    /** An ad shown: its creative id as the content id, the ad slot as the region. */
    public static void trackAdExposure(String creativeId, String region, String dataType) {
        // ctid and ctrgn go in through extraParams, so they skip the empty-value filter: a null
        // creativeId is still sent as a null ctid, while an empty dataType is dropped.
        HashMap<String, String> content = new HashMap<>();
        content.put("ctid", creativeId);
        content.put("ctrgn", region);
        // CONTENT is set explicitly because the builder default is CLICK.
        new EventorBuilder().setEventType(Eventor.Type.CONTENT).setExtraParams(content)
                .setDataType(dataType).build().reportEvent();
    }
}
