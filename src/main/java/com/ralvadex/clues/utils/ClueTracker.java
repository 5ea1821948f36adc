/*
 * Turns each clue-screen action into one tracking event and hands it to Eventor.sendEvent. Every
 * static track method ends in the private send, which reads its trailing strings as key and value
 * pairs and feeds them to a Builder that drops null values. The Builder then builds a ClueTracker
 * that sends itself. The overloads differ only in the event type, CLICK or VIEW, and in which keys
 * they fill. A Builder can also be used directly by chaining setters before build and send.
 */
package com.ralvadex.clues.utils;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * Tracking events of the clue screens, sent through Eventor under the keys the car screens use
 * (ctitle, refid, reftype, crgn, ptitle, pfrom...). Null values are left out of an event.
 */
public class ClueTracker {
    /**
     * The pfrom_rgn key is set only through Builder.fromRegion and cpos only through
     * Builder.setPosition, since no static method passes either of them.
     */
    private static final String TITLE = "ctitle";
    private static final String REF_ID = "refid";
    private static final String REF_TYPE = "reftype";
    private static final String REGION = "crgn";
    private static final String POSITION = "cpos";
    private static final String PAGE = "ptitle";
    private static final String PRE_PAGE = "pfrom";
    private static final String FROM_REGION = "pfrom_rgn";
    private static final String FROM_TYPE = "pfrom_type";

    /**
     * Fixed at build time, so every send call passes the same type and map to Eventor again.
     */
    private final Eventor.Type type;
    private final HashMap<String, Object> params;

    private ClueTracker(Builder builder) {
        type = builder.type;
        // Copied into a new map, so puts made on the Builder after build do not change a tracker
        // that is already built.
        params = new HashMap<>(builder.params);
    }

    public void send() {
        Eventor.sendEvent(type, params);
    }

    public void report() {
        send();
    }

    /** Click with a title only. */
    public static void track(String title) {
        // Keys and values alternate after the type, and a null title leaves ctitle out of the
        // event rather than sending it empty.
        send(Eventor.Type.CLICK, TITLE, title);
    }

    public static void track(String title, String refId, String refType) {
        send(Eventor.Type.CLICK, TITLE, title, REF_ID, refId, REF_TYPE, refType);
    }

    /** Click sent with the current and previous page. */
    public static void track(String page, String prePage, String title, String region, String refId, String refType) {
        // The parameter order starts with page and prePage, unlike the three-value track, which
        // starts with the title; swapping page and title would send each value under the other's
        // key.
        send(Eventor.Type.CLICK, PAGE, page, PRE_PAGE, prePage, TITLE, title, REGION, region, REF_ID, refId, REF_TYPE, refType);
    }

    public static void trackClick(String title, String refId) {
        send(Eventor.Type.CLICK, TITLE, title, REF_ID, refId);
    }

    public static void trackClick(String title, String refId, String refType) {
        // Sends the same event as track(title, refId, refType); the aliases below only forward, so
        // changing track changes all of them.
        track(title, refId, refType);
    }

    public static void trackEvent(String title, String refId) {
        trackClick(title, refId);
    }

    public static void trackEvent(String title, String refId, String refType) {
        track(title, refId, refType);
    }

    public static void trackEvent(String page, String prePage, String title, String region, String refId, String refType) {
        track(page, prePage, title, region, refId, refType);
    }

    public static void trackCall(String title, String refId, String refType) {
        track(title, refId, refType);
    }

    public static void trackCarEvent(String title, String carId) {
        // reftype is always car_model here; only the title and the id come from the caller.
        send(Eventor.Type.CLICK, TITLE, title, REF_ID, carId, REF_TYPE, "car_model");
    }

    public static void trackItemClick(String title, String refId, String refType) {
        track(title, refId, refType);
    }

    public static void trackItemClick(String title, String refId, String region, String refType) {
        send(Eventor.Type.CLICK, TITLE, title, REF_ID, refId, REGION, region, REF_TYPE, refType);
    }

    /** Click on a button of a region, e.g. a batch request for the listed cars. */
    public static void trackButtonClick(String title, String region, String refId) {
        send(Eventor.Type.CLICK, TITLE, title, REGION, region, REF_ID, refId);
    }

    /** View of a dialog or page part. */
    public static void trackView(String title, String refId, String refType) {
        // VIEW events are sent only by this method, trackPage and trackPageView; every other
        // static method sends CLICK.
        send(Eventor.Type.VIEW, TITLE, title, REF_ID, refId, REF_TYPE, refType);
    }

    public static void trackPage(String title, String refId, String refType, String region) {
        send(Eventor.Type.VIEW, TITLE, title, REF_ID, refId, REF_TYPE, refType, REGION, region);
    }

    public static void trackPageView(String title, String refId, String refType, String region, String fromType) {
        // fromType is sent as pfrom_type, and a null fromType is left out like any other null
        // value.
        send(Eventor.Type.VIEW, TITLE, title, REF_ID, refId, REF_TYPE, refType, REGION, region, FROM_TYPE, fromType);
    }

    /**
     * Reads keyValues two at a time, as a key and then its value. With an odd count the last key
     * has no value and the loop stops before it. For example, with ["ctitle","a","refid"], i=0
     * puts ctitle=a, then i=2 fails 3<3, so refid is never put.
     */
    private static void send(Eventor.Type type, String... keyValues) {
        Builder builder = new Builder().type(type);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            builder.put(keyValues[i], keyValues[i + 1]);
        }
        builder.build().send();
    }

    /**
     * Builds one event; the type is CLICK unless set. The setters come in the several names the
     * screens use for the same field.
     */
    public static class Builder {
        private Eventor.Type type = Eventor.Type.CLICK;
        private final HashMap<String, Object> params = new HashMap<>();

        private Builder put(String key, String value) {
            // A null value is skipped rather than stored, so its key is absent from the event,
            // while an empty string is still put. Setting the same key twice keeps the later
            // value.
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder type(Eventor.Type type) {
            // Passing null keeps the current type, which is CLICK unless it was set earlier,
            // instead of clearing it.
            if (type != null) {
                this.type = type;
            }
            return this;
        }

        public Builder setType(Eventor.Type type) {
            return type(type);
        }

        public Builder eventType(Eventor.Type type) {
            return type(type);
        }

        public Builder setEventType(Eventor.Type type) {
            return type(type);
        }

        public Builder title(String title) {
            return put(TITLE, title);
        }

        public Builder setTitle(String title) {
            return title(title);
        }

        public Builder setName(String title) {
            return title(title);
        }

        public Builder event(String title) {
            return title(title);
        }

        public Builder setEvent(String title) {
            return title(title);
        }

        public Builder eventName(String title) {
            return title(title);
        }

        public Builder setEventName(String title) {
            return title(title);
        }

        public Builder action(String title) {
            return title(title);
        }

        public Builder setAction(String title) {
            return title(title);
        }

        /**
         * refid is shared by refId, id and the serial and object setters, so whichever of them is
         * called last wins.
         */
        public Builder refId(String refId) {
            return put(REF_ID, refId);
        }

        public Builder setRefId(String refId) {
            return refId(refId);
        }

        public Builder id(String refId) {
            return refId(refId);
        }

        public Builder setSerialId(String serialId) {
            return refId(serialId);
        }

        public Builder serialText(String serialId) {
            return refId(serialId);
        }

        public Builder setObjectId(String objectId) {
            return refId(objectId);
        }

        public Builder refType(String refType) {
            return put(REF_TYPE, refType);
        }

        public Builder setRefType(String refType) {
            return refType(refType);
        }

        /**
         * crgn likewise keeps the last value given through region, setRegion, setArea, section or
         * setElement.
         */
        public Builder region(String region) {
            return put(REGION, region);
        }

        public Builder setRegion(String region) {
            return region(region);
        }

        public Builder setArea(String region) {
            return region(region);
        }

        public Builder section(String region) {
            return region(region);
        }

        public Builder setElement(String region) {
            return region(region);
        }

        public Builder setPosition(String position) {
            return put(POSITION, position);
        }

        public Builder page(String page) {
            return put(PAGE, page);
        }

        public Builder setPage(String page) {
            return page(page);
        }

        public Builder fromRegion(String region) {
            return put(FROM_REGION, region);
        }

        public Builder fromType(String type) {
            return put(FROM_TYPE, type);
        }

        /**
         * Each build makes a new tracker from a copy of the current params, so one Builder can
         * build several events, each holding what was put up to then.
         */
        public ClueTracker build() {
            return new ClueTracker(this);
        }
    }
}
