/*
 * Requires an int when created but holds no fields of its own.
 */
package com.ralvadex.carmodel.bean.event;

public class CarmodelCollectEvent {
    public CarmodelCollectEvent(int value) {
    }
}
