package com.ralvadex.carmodel.utils;

import java.lang.reflect.Type;

public class EventorUtils {
    public static void trackAdClick(String arg0, String arg1, String arg2) {
    }

    public static void trackAdExposure(String arg0, String arg1, String arg2) {
    }

    public static void trackClick(String text) {
    }

    public static void trackClickWithRef(String arg0, String arg1) {
    }

    public static void trackClickWithRefId(String arg0, String arg1) {
    }

    public static void trackClickWithRefType(String arg0, String arg1, String arg2) {
    }

    public static class EventorBuilder {
        private Type eventType;

        public void setEventType(Type eventType) {
            this.eventType = eventType;
        }
    }
}
