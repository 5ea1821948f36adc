package com.ralvadex.rongyun.model.event;

/** The dealer chat asks the user for another phone number. */
public class AskChangePhoneEvent {
}
