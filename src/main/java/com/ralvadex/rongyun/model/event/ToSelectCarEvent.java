package com.ralvadex.rongyun.model.event;

/** A message of the dealer chat asks the user to pick a car in the conversation with targetId. */
public class ToSelectCarEvent {
    public String targetId;

    public ToSelectCarEvent(String targetId) {
        this.targetId = targetId;
    }
}
