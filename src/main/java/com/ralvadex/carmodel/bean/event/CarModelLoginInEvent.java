/*
 * An empty class with no data, distinguished only by its type.
 */
package com.ralvadex.carmodel.bean.event;

public class CarModelLoginInEvent {
}
