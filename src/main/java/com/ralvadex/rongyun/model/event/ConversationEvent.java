package com.ralvadex.rongyun.model.event;

/** The chat connection is up again (posted by ChatHelper after a reconnect). */
public class ConversationEvent {
}
