package com.drarono.bundleforbundle.event;

/**
 * Receives the events sent through EventDispatcher.
 */
public interface EventListener {

    void onEvent(@EventConstans.AppEventId int eventId, String message);
}
