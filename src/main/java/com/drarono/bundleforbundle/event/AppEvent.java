package com.drarono.bundleforbundle.event;

/**
 * An app-wide event handed to every bound bundle: its id (EventConstans) and message.
 */
public interface AppEvent {

    int getEventId();

    String getMessage();
}
