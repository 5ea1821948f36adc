package com.ralvadex.rongyun.model.event;

/**
 * A sign-in change heard from the app (bundle events 1001 sign-in, 1002 sign-out, payload
 * {"result":true}); the message centre sets eventType to the event id.
 */
public class AppLoginEvent {
    public boolean result;
    public int eventType;
}
