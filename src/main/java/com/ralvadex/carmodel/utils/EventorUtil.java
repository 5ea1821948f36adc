package com.ralvadex.carmodel.utils;

public class EventorUtil {
    public static class EventorBuilder {
        private Type eventType;
        private Type type;

        public void setEventType(Type eventType) {
            this.eventType = eventType;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public static class Type {
        }
    }
}
