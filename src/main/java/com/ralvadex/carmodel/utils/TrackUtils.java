package com.ralvadex.carmodel.utils;

import android.app.Activity;

public class TrackUtils {
    public static void trackClickWithRef(String arg0, String arg1) {
    }

    public static void trackContentWithRef(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5) {
    }

    public static class Builder {
        private String block;
        private String content;
        private Type eventType;
        private String id;
        private String serialIdText;
        private String targetType;

        public Object build(Activity activity) {
            return null;
        }

        public Object category(String text) {
            return null;
        }

        public Object pageName(String text) {
            return null;
        }

        public void setBlock(String block) {
            this.block = block;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEventType(Type eventType) {
            this.eventType = eventType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSerialIdText(String serialIdText) {
            this.serialIdText = serialIdText;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public static class Type {
        }
    }
}
