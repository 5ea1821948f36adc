package com.ralvadex.news.model;

/** A city tool of the city tab's header grid (or a news tool). */
public class ItemModel extends NewsToolsModel {
}
