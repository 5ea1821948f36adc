/*
 * An empty class carrying no data, so its type alone is the message.
 */
package com.ralvadex.carmodel.bean.event;

public class CarModelCityChangeEvent {
}
