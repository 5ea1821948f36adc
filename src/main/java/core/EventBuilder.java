/*
 * Builds one analytics event and sends it through Eventor.track. Builder collects a type, which is
 * CLICK unless setType changes it, and a map of named fields. Each field setter writes one fixed
 * key, and several alias methods write the same key. build hands the type and the map to an
 * EventBuilder, and send posts them. trackExposure builds and sends a CONTENT event in one call.
 */
package core;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * 一次统计事件:Builder 收集字段,send 经 Eventor 上报(默认为点击)
 */
public class EventBuilder {

    private final Eventor.Type type;
    private final HashMap<String, Object> params;

    /**
     * The event takes the builder's map itself, not a copy. Setter calls on the same builder after
     * build therefore change the fields this event sends.
     */
    private EventBuilder(Builder builder) {
        this.type = builder.type;
        this.params = builder.params;
    }

    public void send() {
        Eventor.track(type, params);
    }

    /** 列表中一条内容的曝光 */
    public static void trackExposure(String objectId, String objectType, String region, String position) {
        // For example, trackExposure("42", "news", "feed", "3") sends a CONTENT event with
        // objectid 42, objecttype news, crgn feed and cpos 3.
        new Builder().setType(Eventor.Type.CONTENT).objectId(objectId).objectType(objectType).crgn(region)
                .position(position).build().send();
    }

    public static class Builder {
        private Eventor.Type type = Eventor.Type.CLICK;
        private final HashMap<String, Object> params = new HashMap<>();

        /**
         * Null values are skipped, so an absent field never appears in the map; a repeated key
         * keeps the last non-null value.
         */
        private Builder put(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder setType(Eventor.Type type) {
            this.type = type;
            return this;
        }

        public Builder ctitle(String value) {
            return put("ctitle", value);
        }

        /**
         * setEventName, setAction and setPage all write ctitle, so on one builder the last of them
         * wins. The crgn, objectid and objecttype aliases below behave the same way.
         */
        public Builder setEventName(String value) {
            return ctitle(value);
        }

        public Builder setAction(String value) {
            return ctitle(value);
        }

        public Builder setPage(String value) {
            return ctitle(value);
        }

        public Builder crgn(String value) {
            return put("crgn", value);
        }

        public Builder setModule(String value) {
            return crgn(value);
        }

        public Builder groupName(String value) {
            return crgn(value);
        }

        public Builder objectId(String value) {
            return put("objectid", value);
        }

        public Builder setObjectId(String value) {
            return objectId(value);
        }

        public Builder questionId(String value) {
            return objectId(value);
        }

        public Builder objectType(String value) {
            return put("objecttype", value);
        }

        public Builder setObjectType(String value) {
            return objectType(value);
        }

        public Builder contentType(String value) {
            return objectType(value);
        }

        public Builder setRefId(String value) {
            return put("refid", value);
        }

        public Builder setRelatedId(String value) {
            return setRefId(value);
        }

        public Builder setRefType(String value) {
            return put("reftype", value);
        }

        public Builder position(String value) {
            return put("cpos", value);
        }

        public EventBuilder build() {
            return new EventBuilder(this);
        }
    }
}
