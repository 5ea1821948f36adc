package com.ralvadex.news.model.event;

/**
 * The user's city changed (the city-tab and live lists follow it).
 */
public class CityChangeEvent {
}
