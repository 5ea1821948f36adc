package com.ralvadex.rongyun.util;

import carmodel.presenter.EventTracker;

/**
 * The chat's statistics: the conversation being viewed (private target, group, car model of a
 * car group) and the user's actions in it, sent as click events that name the conversation.
 */
public final class ChatRecordUtil {
    private static String targetId = "";
    private static String groupId = "";
    private static String modelId = "";

    private ChatRecordUtil() {
    }

    public static void recordTarget(String id) {
        targetId = id == null ? "" : id;
    }

    public static void recordGroupId(String id) {
        groupId = id == null ? "" : id;
    }

    public static void recordModelId(String id) {
        modelId = id == null ? "" : id;
        EventTracker.track("qunliaochexing", modelId, "car_model");
    }

    /** An action in the private chat with the current target. */
    public static void record(String event) {
        EventTracker.track(event, targetId, "chat");
    }

    /** A click on the group notice's item at position (1-based). */
    public static void trackClick(String event, int position) {
        EventTracker.track(event, String.valueOf(position), groupId, "group_chat");
    }

    public static void trackEvent(String event) {
        EventTracker.track(event, groupId, "group_chat");
    }

    /** The group notice's item at position was shown. */
    public static void trackExposure(String event, int position) {
        EventTracker.track(event, String.valueOf(position), groupId, "group_chat_exposure");
    }

    /** The conversation was left. */
    public static void clear() {
        targetId = "";
        groupId = "";
        modelId = "";
    }
}
