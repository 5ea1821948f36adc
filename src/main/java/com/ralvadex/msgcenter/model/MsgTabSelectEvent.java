package com.ralvadex.msgcenter.model;

/**
 * Posted when a signed-in user opens the message tab; the message list refreshes on it.
 */
public class MsgTabSelectEvent {
}
