package com.ralvadex.rongyun.model.event;

/** The user was found out of the group whose chat is open and should join again. */
public class RejoinEvent {
}
