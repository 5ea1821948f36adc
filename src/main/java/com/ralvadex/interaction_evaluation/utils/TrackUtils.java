/*
 * Builds key-value maps for click and exposure events and posts them with Eventor.track. Every
 * static helper builds its map through map(), which drops null values. They all send
 * Eventor.Type.CLICK except trackKobeiExpose, which sends CONTENT. TrackBuilder gathers the
 * ctitle, refid and reftype keys step by step and sends them on track().
 */
package com.ralvadex.interaction_evaluation.utils;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * 点评页面的点击与曝光统计(经 Eventor 上报)
 */
public class TrackUtils {

    private static HashMap<String, Object> map(String... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the arguments as key, value pairs. A pair with a null value is left out and a
        // trailing unpaired key is ignored: ("a","1","b",null,"c") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    /** 点评表单上的点击;refId 为车系 */
    public static void track(String ctitle, String serialId) {
        // reftype is fixed to car_model here, in trackClick(serialId) and in the three-argument
        // trackClick. The four-argument overload takes it as a parameter.
        Eventor.track(Eventor.Type.CLICK, map("ctitle", ctitle, "refid", serialId, "reftype", "car_model"));
    }

    /** 车系评分行的点击 */
    public static void trackClick(String serialId) {
        Eventor.track(Eventor.Type.CLICK, map("ctitle", "chexingpingfen", "refid", serialId, "reftype", "car_model"));
    }

    public static void trackClick(String ctitle, String crgn, String refId) {
        Eventor.track(Eventor.Type.CLICK, map("ctitle", ctitle, "crgn", crgn, "refid", refId, "reftype", "car_model"));
    }

    public static void trackClick(String ctitle, String crgn, String refId, String refType) {
        Eventor.track(Eventor.Type.CLICK, map("ctitle", ctitle, "crgn", crgn, "refid", refId, "reftype", refType));
    }

    public static void trackItemClick(String ctitle, String crgn, String objectId, String objectType) {
        Eventor.track(Eventor.Type.CLICK, map("ctitle", ctitle, "crgn", crgn, "objectid", objectId, "objecttype", objectType));
    }

    public static void trackRefClick(String ctitle, String refId, String refType) {
        Eventor.track(Eventor.Type.CLICK, map("ctitle", ctitle, "refid", refId, "reftype", refType));
    }

    /** 点评列表中一条点评的点击 */
    public static void trackKobeiClick(String objectId, String ctitle, String crgn, String position, String refId,
                                       String objectType, String refType) {
        // The position text goes under cpos as given. A null position or refId just drops that
        // key.
        Eventor.track(Eventor.Type.CLICK, map("objectid", objectId, "ctitle", ctitle, "crgn", crgn, "cpos", position,
                "refid", refId, "objecttype", objectType, "reftype", refType));
    }

    /** 点评列表中一条点评的曝光 */
    public static void trackKobeiExpose(String objectId, String objectType, String crgn, String position, String refId,
                                        String refType) {
        Eventor.track(Eventor.Type.CONTENT, map("objectid", objectId, "objecttype", objectType, "crgn", crgn,
                "cpos", position, "refid", refId, "reftype", refType));
    }

    /** 点了写点评 */
    public static void trackPublish(String userId) {
        // Here refid holds the user id, with reftype user rather than car_model.
        Eventor.track(Eventor.Type.CLICK, map("ctitle", "xiedianping", "refid", userId, "reftype", "user"));
    }

    public static class TrackBuilder {
        /**
         * Unlike map(), the builder stores null values too. Calling a setter again overwrites that
         * key.
         */
        private final HashMap<String, Object> params = new HashMap<>();

        public TrackBuilder action(String value) {
            params.put("ctitle", value);
            return this;
        }

        /**
         * setEvent, setSerialId and setType are aliases of action, serialId and pageName, so they
         * write the same keys.
         */
        public TrackBuilder setEvent(String value) {
            return action(value);
        }

        public TrackBuilder serialId(String value) {
            params.put("refid", value);
            return this;
        }

        public TrackBuilder setSerialId(String value) {
            return serialId(value);
        }

        public TrackBuilder pageName(String value) {
            params.put("reftype", value);
            return this;
        }

        public TrackBuilder setType(String value) {
            return pageName(value);
        }

        /**
         * Returns the builder itself, so track() works the same with or without this call.
         */
        public TrackBuilder build() {
            return this;
        }

        public void track() {
            // Sends the current params on each call, so calling track twice posts two events.
            Eventor.track(Eventor.Type.CLICK, params);
        }
    }
}
