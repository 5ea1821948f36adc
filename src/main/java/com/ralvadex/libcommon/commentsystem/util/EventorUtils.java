/*
 * Sends analytics data through Eventor in two ways: static helpers that each fill a fresh HashMap
 * with a fixed set of keys and call Eventor.sendEvent or Eventor.setPageParams, and a Builder
 * whose collected fields are sent together by the instance method event(). Instances can be
 * created only through Builder, because the constructor is private, and each carries up to fifteen
 * string fields, optional custom pairs and an event type. Every method catches any exception
 * inside itself, so a tracking failure never reaches the caller, and all but contentShow report it
 * through ErrorLogger under TAG.
 */
package com.ralvadex.libcommon.commentsystem.util;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EventorUtils {

    /**
     * Tag passed to ErrorLogger.error by the catch blocks below.
     */
    private static final String TAG = "EventorUtils";

    /**
     * ctitle : gerentouxiang 个人头像
     */
    private String ctitle;
    private String crgn;
    private String cpos;
    private String refid;
    private String reftitle;
    private String dtype;
    private String rc_para;
    private String ptitle;
    private String pfrom;
    private String pfrom_rgn;
    private String pfrom_pos;
    private String pfrom_type;
    private String pfrom_id;
    private String cid;
    private String pid;
    private Eventor.Type type;

    /**
     * Extra pairs taken from the builder; this is null only if setCustomParams(null) was called,
     * which event() allows for.
     */
    private HashMap<String, String> customParams;

    /**
     * Copies the builder's values one field at a time; customParams is the builder's own map
     * object, so changes made to that map before event() runs appear in the sent event.
     */
    private EventorUtils(Builder builder) {
        ctitle = builder.ctitle;
        crgn = builder.crgn;
        cpos = builder.cpos;
        refid = builder.refid;
        reftitle = builder.reftitle;
        dtype = builder.dtype;
        rc_para = builder.rc_para;
        ptitle = builder.ptitle;
        pfrom = builder.pfrom;
        pfrom_rgn = builder.pfrom_rgn;
        pfrom_pos = builder.pfrom_pos;
        pfrom_type = builder.pfrom_type;
        pfrom_id = builder.pfrom_id;
        cid = builder.cid;
        pid = builder.pid;
        type = builder.type;
        customParams = builder.customParams;
    }

    /**
     * Collects values through chained setters that each return this. Unset string fields stay null
     * and are later dropped by event(). type starts as CLICK and customParams as an empty map, so
     * build() works even if no setter is called.
     */
    public static class Builder {
        String ctitle;
        String crgn;
        String cpos;
        String refid;
        String reftitle;
        String dtype;
        String rc_para;
        String ptitle;
        String pfrom;
        String pfrom_rgn;
        String pfrom_pos;
        String pfrom_type;
        String pfrom_id;
        String cid;
        String pid;

        HashMap<String, String> customParams = new HashMap<>();
        Eventor.Type type = Eventor.Type.CLICK;

        /**
         * Keeps the caller's map reference as it is, without copying it into a new map.
         */
        public Builder setCustomParams(HashMap<String, String> customParams) {
            this.customParams = customParams;
            return this;
        }

        public Builder setType(Eventor.Type type) {
            this.type = type;
            return this;
        }

        public Builder setCtitle(String ctitle) {
            this.ctitle = ctitle;
            return this;
        }

        public Builder setCrgn(String crgn) {
            this.crgn = crgn;
            return this;
        }

        public Builder setCpos(String cpos) {
            this.cpos = cpos;
            return this;
        }

        public Builder setRefid(String refid) {
            this.refid = refid;
            return this;
        }

        public Builder setReftitle(String reftitle) {
            this.reftitle = reftitle;
            return this;
        }

        public Builder setDtype(String dtype) {
            this.dtype = dtype;
            return this;
        }

        public Builder setRc_para(String rc_para) {
            this.rc_para = rc_para;
            return this;
        }

        public Builder setPtitle(String ptitle) {
            this.ptitle = ptitle;
            return this;
        }

        public Builder setPfrom(String pfrom) {
            this.pfrom = pfrom;
            return this;
        }

        public Builder setPfrom_rgn(String pfrom_rgn) {
            this.pfrom_rgn = pfrom_rgn;
            return this;
        }

        public Builder setPfrom_pos(String pfrom_pos) {
            this.pfrom_pos = pfrom_pos;
            return this;
        }

        public Builder setPfrom_type(String pfrom_type) {
            this.pfrom_type = pfrom_type;
            return this;
        }

        public Builder setPfrom_id(String pfrom_id) {
            this.pfrom_id = pfrom_id;
            return this;
        }

        public Builder setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder setPid(String pid) {
            this.pid = pid;
            return this;
        }

        /**
         * Each call creates a new EventorUtils from the builder's current state; instances built
         * from the same builder share its customParams map.
         */
        public EventorUtils build() {
            return new EventorUtils(this);
        }
    }

    /**
     * Sends a CLICK event whose only key is ctitle. Unlike event(), the static helpers do no
     * filtering, so a null argument is put into the map as it is.
     */
    public static void pointClickCtitle(String params) {
        try {
            HashMap<String, Object> params1 = new HashMap<>();
            params1.put("ctitle", params);
            Eventor.sendEvent(Eventor.Type.CLICK, params1);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Same as pointClickCtitle, with refid added.
     */
    public static void pointClickAndRefid(String ctitle,String refid) {
        try {
            HashMap<String, Object> params1 = new HashMap<>();
            params1.put("ctitle", ctitle);
            params1.put("refid", refid);
            Eventor.sendEvent(Eventor.Type.CLICK, params1);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }


    /**
     * Three-argument overload: the first argument goes under ctitle, next to cid and dtype.
     */
    public static void pointClickCtitle(String key_article_null, String cid, String dtype) {
        try {
            HashMap<String, Object> params1 = new HashMap<>();
            params1.put("ctitle", key_article_null);
            params1.put("cid", cid);
            params1.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params1);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sets page-level parameters with Eventor.setPageParams and sends no event: ptitle comes from
     * title, pfrom_id from cid, and pfrom_type is mapped from the numeric type code.
     */
    public static void pointScan(String title, String type, String cid) {
        try {
            HashMap<String, Object> params1 = new HashMap<>();
            params1.put("ptitle", title);
            params1.put("pfrom_id", cid);
            String typeStr = "";
            // type must parse as an int. Null or non-numeric input throws NumberFormatException,
            // which the catch logs, and no page params are set. For example "2" maps to video and
            // "16" to question, while a code with no case, such as "11", leaves pfrom_type as the
            // empty string.
            switch (Integer.parseInt(type)) {
                case 1:
                    typeStr = "news";
                    break;
                case 2:
                    typeStr = "video";
                    break;
                case 3:
                    typeStr = "zhuanti";
                    break;
                case 4:
                    typeStr = "dongtai";
                    break;
                case 5:
                    typeStr = "pingce";
                    break;
                case 6:
                    typeStr = "koubei";
                    break;
                case 7:
                    typeStr = "yichehao_video";
                    break;
                case 8:
                    typeStr = "yichehao_news";
                    break;
                case 9:
                    typeStr = "small_video";
                    break;
                case 10:
                    typeStr = "live";
                    break;
                case 16:
                    typeStr = "question";
                    break;
                default:
                    break;
            }
            params1.put("pfrom_type", typeStr);
            Eventor.setPageParams(params1);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * CLICK event with ctitle, cid, crgn and cpos; the three-argument overload below is the same
     * without cid.
     */
    public static void pointClick(String ctilte, String cid, String crgn, String cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctilte);
            params.put("cid", cid);
            params.put("crgn", crgn);
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends a CONTENT event that puts the cid argument under the ctitle key; an exception here is
     * caught and not logged.
     */
    public static void contentShow(String cid) {
        try {
            HashMap<String, Object> params1 = new HashMap<>();
            params1.put("ctitle", cid);
            Eventor.sendEvent(Eventor.Type.CONTENT, params1);
        } catch (Exception e) {

        }
    }

    public static void pointClick(String ctilte, String crgn, String cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctilte);
            params.put("crgn", crgn);
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * CLICK event that also carries ptitle and the carmodel_choose_params value, under a key of
     * the same name.
     */
    public static void pointClickSelectCar(String ctitle, String ptitle, String carmodel_choose_params, String crgn) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("ptitle", ptitle);
            params.put("carmodel_choose_params", carmodel_choose_params);
            params.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * CLICK event with only ctitle and crgn.
     */
    public static void pointClickCtitleAndCrgn(String ctitle, String crgn) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("crgn", crgn);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Uses the key ctid rather than cid, like pointViewRecyclerView, viewKobei and
     * viewHomeNewCarAd.
     */
    public static void pointClickHomeNewCarAd(String ctid, String cpos, String ctitle, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", ctid);
            params.put("cpos", cpos);
            params.put("ctitle", ctitle);
            params.put("dtype", dtype);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Sends CONTENT rather than CLICK. Its position keys are ctrng and ctpos, not the crgn and
     * cpos used by the click helpers.
     */
    public static void pointViewRecyclerView(String ctid, String dtype,String ctrng, String ctpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", ctid);
            params.put("ctpos", ctpos);
            params.put("dtype", dtype);
            params.put("ctrng", ctrng);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * Puts all fifteen string fields into a map, removes the null or empty ones, merges
     * customParams, then sends the map with the builder's type. Example: with only ctitle and cid
     * set and no custom pairs, the sent map holds just those two keys.
     */
    public void event() {

        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("crgn", crgn);
            params.put("cpos", cpos);
            params.put("refid", refid);
            params.put("reftitle", reftitle);
            params.put("dtype", dtype);
            params.put("rc_para", rc_para);
            params.put("ptitle", ptitle);
            params.put("pfrom", pfrom);
            params.put("pfrom_rgn", pfrom_rgn);
            params.put("pfrom_pos", pfrom_pos);
            params.put("pfrom_type", pfrom_type);
            params.put("pfrom_id", pfrom_id);
            params.put("cid", cid);
            params.put("pid", pid);

            // Entries are removed through the Iterator because removing from the map inside a
            // for-each over entrySet would throw ConcurrentModificationException.
            Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();

            // drop fields that are null or empty
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                if (entry.getValue() == null || StringUtils.isEmpty(entry.getValue().toString())) {
                    it.remove();
                }
            }
            // This merge comes after the filter, so custom pairs are never checked for empty
            // values and replace any built-in key with the same name.
            if (customParams != null && customParams.size() > 0) {
                params.putAll(customParams);
            }
            Eventor.sendEvent(type, params);

        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * CLICK event with the same keys as the four-argument pointClick, plus dtype.
     */
    public static void pointKobei(String ctitle, String cid, String dtype, String crgn, String cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("dtype", dtype);
            params.put("cid", cid);
            params.put("ctitle", ctitle);
            params.put("crgn", crgn);
            params.put("cpos", cpos);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * CONTENT event in which dtype and ctrgn are fixed literals; only ctid, taken from cid, and
     * ctpos vary.
     */
    public static void viewKobei(String cid, String ctpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", cid);
            params.put("dtype", "koubei_voice");
            params.put("ctrgn", "zongshuye");
            params.put("ctpos", ctpos);
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }
    /**
     * Sets page params through Eventor.setPageParams with ctid, ctitle and dtype; it sends no
     * event itself.
     */
    public static void viewHomeNewCarAd(String ctid, String ctitle, String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", ctid);
            params.put("ctitle", ctitle);
            params.put("dtype", dtype);
            Eventor.setPageParams(params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

    /**
     * CLICK event with only dtype and cid.
     */
    public static void pointClickDtypeWithCid(String dtype, String cid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("dtype", dtype);
            params.put("cid", cid);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
            ErrorLogger.error(TAG, "===埋点失败===" + e);
        }
    }

}
