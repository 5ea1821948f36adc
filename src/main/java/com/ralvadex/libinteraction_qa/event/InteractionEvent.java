/*
 * Builds flat key/value maps for analytics and hands them to Eventor.track: report and its
 * wrappers send CLICK events, and exposure sends CONTENT events. put drops null strings and report
 * omits cpos for a negative position, so wrappers pass -1 when no position applies. Several
 * wrappers add 1 to a 0-based list index, making cpos 1-based for them, while the related and
 * similar question wrappers pass the caller's value unchanged.
 */
package com.ralvadex.libinteraction_qa.event;

import com.ralvadex.data.Eventor;
import com.ralvadex.libinteraction_qa.model.IQaSummaryItem;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.SummaryQA;

import java.util.HashMap;
import java.util.List;

/**
 * 问答页面的点击与曝光统计(经 Eventor 上报)
 */
public class InteractionEvent {

    /**
     * 一次点击:ctitle 为点击名,crgn 区域,objectId/objectType 为内容,refId/refType 为关联内容;空值不报
     */
    public static void report(int position, String ctitle, String crgn, String objectId, String objectType,
                              String refId, String refType) {
        // A new map on each call, so no two events share state.
        HashMap<String, Object> map = new HashMap<>();
        put(map, "ctitle", ctitle);
        put(map, "crgn", crgn);
        put(map, "objectid", objectId);
        put(map, "objecttype", objectType);
        put(map, "refid", refId);
        put(map, "reftype", refType);
        // Zero is kept: a position of 0 still reports cpos 0.
        if (position >= 0) {
            map.put("cpos", position);
        }
        Eventor.track(Eventor.Type.CLICK, map);
    }

    public static void reportEvent(String ctitle, String objectType, String objectId) {
        report(-1, ctitle, null, objectId, objectType, null, null);
    }

    public static void reportShare(String ctitle, String objectType, String objectId) {
        report(-1, ctitle, null, objectId, objectType, null, null);
    }

    public static void reportAskClick() {
        report(-1, "wendatiwen", null, null, null, null, null);
    }

    public static void onQuestionSubmitted() {
        report(-1, "tiwenfabu", null, null, "ask", null, null);
    }

    public static void onRelatedQuestionClick(String questionId, int position) {
        report(position, "xiangguanwenti", null, questionId, "ask", null, null);
    }

    public static void reportLikeClick(String questionId, int position, String carId) {
        report(position, "xiangsiwenti", null, questionId, "ask", carId, "car");
    }

    public static void sendQuestionClick(String questionId, int position, String pageSource) {
        // Index 0 is reported as cpos 1.
        report(position + 1, "wendaliebiao", null, questionId, "ask", pageSource, "car_model");
    }

    public static void reportTagClick(int position, String tagName, int serialId) {
        // The tag name goes into crgn, and serialId is turned into text, so a 0 is sent as "0"
        // rather than dropped.
        report(position + 1, "wendabiaoqian", tagName, null, null, serialId + "", "car_model");
    }

    /** 点了问答概况的环形图 */
    public static void post(int serialId) {
        // Same pattern as the tag click: no position, and the series id sent as text.
        report(-1, "wendatubiao", null, null, null, serialId + "", "car_model");
    }

    public static void trackClick(String questionId, int position, int userId) {
        report(position + 1, "wodetiwen", null, questionId, "ask", userId + "", "user");
    }

    /** 车系问答列表 first..last 位置上问题的曝光 */
    public static void reportExposure(List<IQaSummaryItem> items, int first, int last, String serialId, int qaType) {
        // A null list reports nothing.
        if (items == null) {
            return;
        }
        // Bounds are clamped: with 3 items, first -1 and last 10 report indexes 0 to 2 as cpos 1
        // to 3.
        for (int i = Math.max(first, 0); i <= last && i < items.size(); i++) {
            IQaSummaryItem item = items.get(i);
            // Only SummaryQA entries are reported; other item kinds are skipped but still use up
            // their position.
            if (item instanceof SummaryQA) {
                Question question = ((SummaryQA) item).question;
                if (question != null && question.info != null) {
                    // qaType 1 picks one region name and any other value picks the other.
                    exposure(question.info.questionId, i + 1, qaType == 1 ? "wendazuji" : "chexiwenda", serialId);
                }
            }
        }
    }

    /** 我的提问列表 first..last 位置上问题的曝光 */
    public static void trackExposure(List<Question> questions, int first, int last, String userId) {
        if (questions == null) {
            return;
        }
        for (int i = Math.max(first, 0); i <= last && i < questions.size(); i++) {
            Question question = questions.get(i);
            if (question != null && question.info != null) {
                exposure(question.info.questionId, i + 1, "wodetiwen", userId);
            }
        }
    }

    /**
     * cpos is always put here, unlike report; the callers in these files pass an index plus one,
     * so it is at least 1.
     */
    static void exposure(String objectId, int position, String crgn, String refId) {
        HashMap<String, Object> map = new HashMap<>();
        put(map, "objectid", objectId);
        put(map, "objecttype", "ask");
        put(map, "crgn", crgn);
        put(map, "refid", refId);
        map.put("cpos", position);
        Eventor.track(Eventor.Type.CONTENT, map);
    }

    /**
     * Skips only null; an empty string is still sent.
     */
    static void put(HashMap<String, Object> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
