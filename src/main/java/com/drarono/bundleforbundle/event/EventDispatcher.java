/*
 * A lazily created singleton that forwards an event id and JSON string to one listener. Only the
 * first setListener call takes effect, and later calls are ignored. Events sent before a listener
 * is set are dropped.
 */
package com.drarono.bundleforbundle.event;

/**
 * App级别Event事件分发器
 */

public class EventDispatcher {
    private static EventDispatcher instance = null;

    EventListener listener;

    boolean registered = false;

    public void setListener(EventListener listener) {
        if (!registered) {
            this.listener = listener;
            registered = true;
        }
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public void sendEvent(@EventConstans.AppEventId int eventId, String json) {
        if (registered && listener != null) {
            listener.onEvent(eventId, json);
        }
    }

}
