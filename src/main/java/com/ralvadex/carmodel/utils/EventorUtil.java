package com.ralvadex.carmodel.utils;

public class EventorUtil {
    public static class EventorBuilder {
        private Type type;

        public void setType(Type type) {
            this.type = type;
        }
    }
}
