package com.ralvadex.news.model.cardmodel;

/** Base of a text box of the old table card. */
public abstract class CardBaseTextItem {
    public String text;
}
