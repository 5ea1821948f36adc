/*
 * Sends analytics events through Eventor in two ways: static helpers that each fill a fixed set of
 * keys, or an instance made by Builder. Builder collects optional string fields, a map of extra
 * parameters and an event type that defaults to CLICK. build copies these into a new instance, and
 * send maps each field to a short key, drops null or empty values, merges in the extra map and
 * dispatches the event. Every send path catches any Exception and only logs it under TAG, so a
 * failed event never throws to the caller.
 */
package com.ralvadex.taoche.utils;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EventorUtils2 {

    /**
     * Tag under which every swallowed tracking failure is logged.
     */
    private static final String TAG = "EventorUtils";

    /**
     * Each string field maps to one key in send, for example title to ctitle, region to crgn and
     * pageFrom to pfrom; a null or empty field is left out of the event.
     */
    private String title;
    private String region;
    private String position;
    private String refId;
    private String refTitle;
    private String dataType;
    private String rcPara;
    private String pageTitle;
    private String pageFromRegion;
    private String pageFrom;
    private String pageFromPos;
    private String pageFromType;
    private String carId;
    private String pageId;
    private String pageFromId;
    /**
     * Holds the builder's map by reference, not a copy, so changes made to that map before send
     * show up in the event.
     */
    private HashMap<String, String> extraParams;
    private Eventor.Type eventType;

    /**
     * Reachable only through Builder.build; the string fields are copied, so later builder setters
     * do not change this instance, but the extra map is the same object.
     */
    private EventorUtils2(Builder builder) {
        this.title = builder.title;
        this.region = builder.region;
        this.position = builder.position;
        this.refId = builder.refId;
        this.refTitle = builder.refTitle;
        this.dataType = builder.dataType;
        this.rcPara = builder.rcPara;
        this.pageTitle = builder.pageTitle;
        this.pageFromRegion = builder.pageFromRegion;
        this.pageFrom = builder.pageFrom;
        this.pageFromPos = builder.pageFromPos;
        this.pageFromType = builder.pageFromType;
        this.pageFromId = builder.pageFromId;
        this.carId = builder.carId;
        this.pageId = builder.pageId;
        this.eventType = builder.eventType;
        this.extraParams = builder.extraParams;
    }

    /**
     * Every setter returns this so calls can be chained; any field left unset stays null and is
     * dropped later by send.
     */
    public static class Builder {
        String title;
        String region;
        String position;
        String refId;
        String refTitle;
        String dataType;
        String rcPara;
        String pageTitle;
        String pageFromRegion;
        String pageFrom;
        String pageFromPos;
        String pageFromType;
        String pageFromId;
        String carId;
        String pageId;
        
        /**
         * Starts as an empty map, so by default the merge step in send adds nothing;
         * setExtraParams replaces it, and send also accepts null here.
         */
        HashMap<String, String> extraParams = new HashMap<>();
        /**
         * Events are CLICK unless setEventType is called.
         */
        Eventor.Type eventType = Eventor.Type.CLICK;

        /**
         * Stores the caller's map itself. Its entries are merged after filtering, so they
         * overwrite built-in keys of the same name such as ctitle, and unlike the built-in keys
         * they are not checked for null or empty values.
         */
        public Builder setExtraParams(HashMap<String, String> params) {
            this.extraParams = params;
            return this;
        }
        
        public Builder setEventType(Eventor.Type eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setRefId(String refId) {
            this.refId = refId;
            return this;
        }

        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        public Builder setRefTitle(String refTitle) {
            this.refTitle = refTitle;
            return this;
        }

        public Builder setDataType(String dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setRcPara(String rcPara) {
            this.rcPara = rcPara;
            return this;
        }

        public Builder setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
            return this;
        }

        public Builder setPageFromRegion(String pageFromRegion) {
            this.pageFromRegion = pageFromRegion;
            return this;
        }

        public Builder setPageFrom(String pageFrom) {
            this.pageFrom = pageFrom;
            return this;
        }

        public Builder setPageFromPos(String pageFromPos) {
            this.pageFromPos = pageFromPos;
            return this;
        }

        public Builder setPageFromType(String pageFromType) {
            this.pageFromType = pageFromType;
            return this;
        }

        public Builder setCarId(String carId) {
            this.carId = carId;
            return this;
        }

        public Builder setPageFromId(String pageFromId) {
            this.pageFromId = pageFromId;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }
        
        /**
         * Each call returns a new instance, so one builder can be reused; every instance built
         * from it shares the same extra map.
         */
        public EventorUtils2 build() {
            return new EventorUtils2(this);
        }
    }

    /**
     * Builds the key map, removes blank values, merges the extras, then sends. For example, with
     * title "buy", every other field null and no extras, the event carries only {ctitle=buy}.
     */
    public void send() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            params.put("crgn", region);
            params.put("cpos", position);
            params.put("refid", refId);
            params.put("reftitle", refTitle);
            params.put("dtype", dataType);
            params.put("rc_para", rcPara);
            params.put("ptitle", pageTitle);
            params.put("pfrom", pageFrom);
            params.put("pfrom_rgn", pageFromRegion);
            params.put("pfrom_pos", pageFromPos);
            params.put("pfrom_type", pageFromType);
            params.put("pfrom_id", pageFromId);
            params.put("cid", carId);
            params.put("pid", pageId);

            //移除掉值无效的字段
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            // Entries are removed through the iterator because removing from the map inside a
            // for-each over entrySet would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                // The null check comes first so toString is never called on null.
                if (entry.getValue() == null || StringUtils.isEmpty(entry.getValue().toString())) {
                    iterator.remove();
                }
            }
            // A null or empty extra map is skipped. An extra entry with an empty value is still
            // sent, and it replaces a filtered field's value for the same key.
            if (extraParams != null && extraParams.size() > 0) {
                params.putAll(extraParams);
            }
            Eventor.sendEvent(eventType, params);
        } catch (Exception e) {
            // Any exception from building or sending is logged and swallowed, so callers get no
            // signal that the event was not sent.
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }


    /**
     * 点击埋点,仅记录ctitle
     */
    public static void trackClick(String ctitle) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // Unlike send, the static helpers put their arguments in without filtering, so a null
            // or empty argument reaches Eventor as a null or empty value.
            params.put("ctitle", ctitle);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 点击埋点,记录ctitle和cpos
     */
    public static void trackClickWithPos(String ctitle, String cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            // Same as trackClick plus cpos.
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 点击埋点,记录ctitle和refid
     */
    public static void trackClickWithRefId(String ctitle, String refid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            // Same as trackClick plus refid.
            params.put("refid", refid);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends a CLICK with only cid and dtype. These are the same keys as trackDtypeClick, but the
     * arguments come in the opposite order.
     */
    public static void trackCarDtypeClick(String cid, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 车型相关埋点
     */
    public static void trackCarClick(String ctitle, String cid, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // Same keys as trackCarDtypeClick plus ctitle.
            params.put("ctitle", ctitle);
            params.put("cid", cid);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 打点属性:ctitle <--> Region<--> Refid
     */
    public static void trackRegionRefClick(String ctitle, String Region, String Refid) {
        // The capitalized parameters Region and Refid fill crgn and refid; trackRegionClickOnly
        // sends the same event without refid.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);// 点击标题
            params.put("crgn", Region);// 区域信息
            params.put("refid", Refid);// 索引Id
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 打点属性: ctitle <--> refid <--> crgn <--> reftype
     * 打点方法
     * 点击效果得打点
     */
    public static void trackRefRegionClick(String ctitle, String refid, String crgn, String reftype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("refid", refid);
            params.put("crgn", crgn);
            // reftype is a key the Builder can set only through its extra map, since send has no
            // field for it.
            params.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 打点属性: ctitle <--> refid <--> reftype
     * 打点方法
     * 点击效果得打点
     */
    public static void trackRefTypeClick(String ctitle, String refid, String reftype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // Same as trackRefRegionClick but without crgn.
            params.put("ctitle", ctitle);
            params.put("refid", refid);
            params.put("reftype", reftype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }

    }

    /**
     * Sends crgn, refid and dtype; no reftype key is set here.
     */
    public static void trackRegionRefTypeClick(String crgn, String refid, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("crgn", crgn);
            params.put("refid", refid);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }

    }

    /**
     * carmodel_choose_params 属性
     */
    public static void trackParamsClick(String ctitle, String ptitle, String carmodel_choose_params, String crgn) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("ptitle", ptitle);
            // This key, like reftype, can be set on the Builder path only through the extra map.
            params.put("carmodel_choose_params", carmodel_choose_params);
            params.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    public static void trackRegionClickOnly(String ctitle, String crgn) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);// 点击标题
            params.put("crgn", crgn);// 区域信息
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Same keys as trackFullClick minus crgn, with cid first in the argument list.
     */
    public static void trackCarPosClick(String cid, String cpos, String ctitle, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("cpos", cpos);
            params.put("ctitle", ctitle);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends a CONTENT event using the ct-prefixed keys ctrgn and ctpos rather than the crgn and
     * cpos used by the click helpers. The argument order is cid, dtype, region, then position,
     * while the keys are put in a different order.
     */
    public static void trackContent(String cid, String dtype, String ctrgn, String ctpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("ctpos", ctpos);
            params.put("dtype", dtype);
            params.put("ctrgn", ctrgn);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Covers the same keys as the Builder's title, carId, dataType, region and position fields,
     * but sends them unfiltered.
     */
    public static void trackFullClick(String ctitle,
                                      String cid,
                                      String dtype,
                                      String crgn,
                                      String cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("dtype", dtype);
            params.put("cid", cid);
            params.put("ctitle", ctitle);
            params.put("crgn", crgn);
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Adds refid to trackFullClick's keys; the argument order differs and starts with cid.
     */
    public static void trackFullRefClick(String cid,
                                         String ctitle,
                                         String crgn,
                                         String cpos,
                                         String refid,
                                         String dtype){
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("refid", refid);
            params.put("dtype", dtype);
            params.put("cid", cid);
            params.put("ctitle", ctitle);
            params.put("crgn", crgn);
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sets dtype and crgn to constant values and sends a CONTENT event. The ctpos argument is sent
     * under cpos, not ctpos.
     */
    public static void trackKoubeiVoice(String cid, String ctpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("dtype", "koubei_voice");
            params.put("crgn", "zongshuye");
            params.put("cpos", ctpos);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 车型问答
     */
    public static void trackChexingView(long ctid, int ctpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // ctid and ctpos are autoboxed to Long and Integer, so this is the only helper whose
            // values are not strings. dtype and ctrgn are constants, and the event type is VIEW.
            params.put("ctid", ctid);
            params.put("dtype", "chexingwenda");
            params.put("ctpos", ctpos);
            params.put("ctrgn", "chexingzongshu");
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * VIEW event carrying cid, ctitle and dtype.
     */
    public static void trackView(String cid, String ctitle, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("ctitle", ctitle);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 页面统计
     *
     * @param pid   页面id
     * @param dtype 数据类型
     */
    public static void trackPageView(String pid, String dtype) {
        // Same keys as a Builder with pageId, dataType and event type VIEW, except that empty
        // values are not dropped here.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pid", pid);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 点击效果打点这个参数
     *
     * @param dtype 数据类型
     * @param cid   车型id
     */
    public static void trackDtypeClick(String dtype, String cid) {
        // dtype comes first and cid second, the reverse of trackCarDtypeClick.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("dtype", dtype);
            params.put("cid", cid);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Same as trackFullClick without dtype.
     */
    public static void trackRegionClick(String ctitle, String cid, String crgn, String cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("cid", cid);
            params.put("crgn", crgn);
            params.put("cpos", cpos);

            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.e(TAG, "===埋点失败===" + e);
        }
    }

}
