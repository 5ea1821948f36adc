package com.ralvadex.carmodel.utils;

/**
 * The car-model pages' older name for their event reports: the same reports as EventorUtils2.
 */
public class EventorUtils {

    public static void trackAdClick(String creativeId, String region, String dataType) {
        new EventorUtils2.EventorBuilder().setEventType(com.ralvadex.data.Eventor.Type.CLICK).setRefId(creativeId)
                .setRegion(region).setDataType(dataType).build().reportEvent();
    }

    public static void trackAdExposure(String creativeId, String region, String dataType) {
        EventorUtils2.trackAdExposure(creativeId, region, dataType);
    }

    public static void trackClick(String title) {
        EventorUtils2.trackClick(title);
    }

    public static void trackClickWithRef(String title, String refId) {
        EventorUtils2.trackClickWithRef(title, refId);
    }

    public static void trackClickWithRefId(String title, String refId) {
        EventorUtils2.trackClickWithRef(title, refId);
    }

    public static void trackClickWithRefType(String title, String refId, String refType) {
        EventorUtils2.trackClickWithRefType(title, refId, refType);
    }

    /** An event built field by field and sent with build().reportEvent(). */
    public static class EventorBuilder extends EventorUtils2.EventorBuilder {
    }
}
