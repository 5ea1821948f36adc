package com.ralvadex.carmodel.utils;

/**
 * Event reports under this class's name: its builder is EventorUtils2's.
 */
public class EventorUtil {
    public static class EventorBuilder extends EventorUtils2.EventorBuilder {
    }
}
