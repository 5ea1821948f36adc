package com.ralvadex.news.model;

/** An original-content category of the original tab's header grid. */
public class OriginalColumn extends NewsToolsModel {
}
