/*
 * Empty marker event types, one for each kind of list change: trailers, headers, items or footers
 * that changed or were invalidated, items cleared, content reset, and a state change built from a
 * boolean flag.
 */
package com.ralvadex.carmodel.widget.multimodalitylist.inc;

public class NotifyEvents {
    public static class TrailersChangedEvent {
    }

    public static class HeadersChangedEvent {
    }

    public static class ItemsChangedEvent {
    }

    public static class FootersChangedEvent {
    }

    public static class FootersInvalidatedEvent {
    }

    public static class ItemsInvalidatedEvent {
    }

    public static class HeadersInvalidatedEvent {
    }

    public static class TrailersInvalidatedEvent {
    }

    public static class ItemsClearedEvent {
    }

    public static class ContentResetEvent {
    }

    public static class StateChangedEvent {
        public StateChangedEvent(boolean flag) {
        }
    }
}
